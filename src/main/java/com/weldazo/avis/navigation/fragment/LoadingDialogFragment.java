/*
 * Shows a loading indicator as a dialog. onCreate sets a translucent theme with no title bar,
 * onCreateView inflates the loading layout, and onViewCreated finds the gear view and calls its k
 * and l methods in that order.
 */
package com.weldazo.avis.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.weldazo.avis.driver.R;

import lj_3d.torvaza.gearViews.ThreeGearsLayout;

/**
 * Dialog Fragment which behaves as a loading indicator
 */

public class LoadingDialogFragment
    extends DialogFragment {


  /**
   * An empty public constructor lets the framework recreate this fragment by reflection.
   */
  public LoadingDialogFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    // Style 0 is STYLE_NORMAL, and the theme supplies the translucent window with no title. Both
    // must be set here, before the dialog is built.
    setStyle(0,
        android.R.style.Theme_Translucent_NoTitleBar);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_loading_dialog,
        container, false);
  }



  @Override
  public void onViewCreated(View view,
                            Bundle savedInstanceState) {

    /*
     * Initializes the Three Gears Layout
     */
    ThreeGearsLayout layout =
            view.findViewById(R.id.three_gear_layout);
    // This throws a NullPointerException if the inflated layout has no view with id
    // three_gear_layout.
    layout.k();
    layout.l();
  }
}
