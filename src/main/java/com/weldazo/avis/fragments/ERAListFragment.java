package com.weldazo.avis.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.adapter.EraCursorAdapter;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraColumns;
import com.weldazo.avis.provider.era.EraCursor;

/**
 * Dashboard list of the era table. The list follows the table through a loader, so a refresh
 * from the server shows up by itself. A tap makes that ERA the current ERA token and opens its
 * detail screen.
 */
public class ERAListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    EraCursorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.era_list_fragment, container, false);
        ListView listView = rootView.findViewById(R.id.era_list_view);
        listView.setEmptyView(rootView.findViewById(R.id.era_list_empty));
        adapter = new EraCursorAdapter(requireActivity(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /**
     * Rows with status 0 are placeholders of a pushed ERA whose details have not arrived yet, and
     * are left out. Ongoing trips come first (sorting status), then by pick-up time.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(requireContext(), EraColumns.CONTENT_URI, EraColumns.ALL_COLUMNS,
                EraColumns.TABLE_NAME + "." + EraColumns.STATUS + ">?", new String[]{"0"},
                EraColumns.TABLE_NAME + "." + EraColumns.SORTING_STATUS + ", "
                        + EraColumns.TABLE_NAME + "." + EraColumns.PICK_DATE_TIME);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            adapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = (Cursor) adapter.getItem(position);
        if (cursor == null) {
            return;
        }
        EraCursor eraCursor = new EraCursor(cursor);
        ((Avis) requireActivity().getApplication()).setERAToken(new ERAToken(eraCursor.getEraNumber(), eraCursor.getSubNo()));
        ((ERAActivity) requireActivity()).showFragment(new ERADetailFragment());
    }
}
