package com.weldazo.avis.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evtetro.sdk.services.api.autosuggest.model.ELocation;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.navigation.adapter.AutoSuggestWatcher;
import com.weldazo.avis.navigation.listener.AutoSearchListener;

/**
 * AutoSearchFragment is used to get AutoSuggest for the searched text
 * Implements {@link AdapterView.OnItemClickListener}
 */

public class AutoSearchFragment
        extends Fragment
        implements AdapterView.OnItemClickListener {

  private static final String TAG = AutoSearchFragment.class.getSimpleName();
  EditText searchEditText;
  ListView listView;
  AutoSuggestWatcher suggestWatcher;


  /**
   * These are static, so every instance sees the values from the most recent newInstance call
   * rather than its own arguments.
   */
  private static AutoSearchListener listener;
  private static int searchMode;
  private SearchHost host;



  public interface SearchHost {
  }


  /**
   * Instance creator of AutoSearchFragment
   * @return  created instance of the fragment
   */
  public static AutoSearchFragment newInstance(AutoSearchListener l, int mode) {
    // A fragment re-created by the system keeps whatever these static fields last held.
    listener = l;
    searchMode = mode;
    return new AutoSearchFragment();
  }


  public AutoSearchFragment() {
    // Required empty public constructor
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // host stays null when the attaching context does not implement SearchHost.
    if (context instanceof SearchHost) {
      host = (SearchHost) context;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onDestroyView() {
    // Detaching here keeps text changes from reaching a watcher bound to views that are being
    // destroyed. onViewCreated attaches a new one each time.
    searchEditText.removeTextChangedListener(suggestWatcher);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    return inflater.inflate(R.layout.fragment_auto_suggest, container, false);
  }

  /**
   * Method to be called when an item is clicked in AutoSuggest
   * @param adapterView       - ListView from which the item is selected
   * @param view             - The view on which the items placed
   * @param i                 - The index of the clicked item
   * @param l                 - The id of the clicked items view
   */
  @Override
  public void onItemClick(AdapterView<?> adapterView,
                          View view, int i, long l) {

    // Items that are not ELocation are ignored.
    Object object = adapterView.getAdapter().getItem(i);
    // Check if the selected object is instance of ELocation
    if(object instanceof ELocation) {
      ELocation item = (ELocation)object;
      if (searchEditText != null) {
        // Hides the keyboard before leaving the result list.
        InputMethodManager inputManager = (InputMethodManager)
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
      }
      // Convert the suggestion to the app's own ELocation model
      com.weldazo.avis.navigation.model.ELocation mapPosition = new com.weldazo.avis.navigation.model.ELocation();
      mapPosition.setAddr(item.placeAddress);
      mapPosition.setPlaceId(item.placeName);
      mapPosition.setType(item.type);
      // X holds the longitude and Y the latitude, both stored as strings.
      mapPosition.setX(String.valueOf(item.longitude) );
      mapPosition.setY(String.valueOf(item.latitude));
      mapPosition.setCurrentLocation(false);

      // A result with a zero or negative coordinate, such as 0,0, is neither stored nor reported,
      // and nothing is shown to the user.
      Log.e(TAG, mapPosition.getLatitude()+" latitude");
      Log.e(TAG, mapPosition.getLongitude()+" longitude");

      // Only positive coordinates are accepted as a search result
      if (mapPosition.getLatitude()>0 && mapPosition.getLongitude()>0) {
        ((Avis) requireActivity().getApplication()).setELocation(mapPosition);
        // listener is null if newInstance was never called in this process.
        if (listener != null) {
          listener.onSearchresult(mapPosition, searchMode);
        }
        ((MapActivity) requireActivity()).getSupportFragmentManager().popBackStack();
      }

    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    searchEditText = view.findViewById(R.id.search_editText);
    listView = view.findViewById(R.id.list_view);

    /*
     * Initialize the SuggestWatcher to watch whether any text is
     * changed in the search text from user. It also takes the
     * search list view component and the search text.
     */
    suggestWatcher = new AutoSuggestWatcher(
            requireActivity(), listView, searchEditText
    );
    // Initialize the click event listener for list view
    listView.setOnItemClickListener(this);
    // Paired with the removal in onDestroyView, so each created view has exactly one watcher
    // attached.
    searchEditText.addTextChangedListener(suggestWatcher);
  }
}
