package com.weldazo.avis.navigation.adapter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits until typing pauses for 300 ms, then asks Evtetro AutoSuggest for matches and replaces the
 * list's adapter with the results. Every callback is first forwarded to delegateWatcher when that
 * is set.
 */
public final class AutoSuggestWatcher
    implements TextWatcher {

  private Handler handler;
  private ListView listView;
  private EditText searchEdit;
  private Context context;

  private final View footerView;
  private View emptyView = null;
  TextWatcher delegateWatcher = null;




  public AutoSuggestWatcher(Context context,
                            ListView listView, EditText searchEdit) {
    this.context = context;
    this.searchEdit = searchEdit;
    this.listView = listView;
    // The Handler uses the constructing thread's looper, so the delayed work that touches the
    // views runs there. Construct this on the UI thread.
    handler = new Handler(Looper.myLooper());
    footerView = null;

    emptyView = null;
    delegateWatcher = null;
  }


  @Override
  public void afterTextChanged(final Editable s) {
    if (null != delegateWatcher) {
      delegateWatcher.afterTextChanged(s);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (null != delegateWatcher) {
      delegateWatcher.beforeTextChanged(s, start, count, after);
    }
  }

  /**
   * Method to show the retrieved suggestions based on the
   * input query character
   */
  public synchronized void showSuggestions(List<ELocation> suggestions) {
    /*
     * A new Adapter is created with new set of suggestions
     * This new adapter is set to the list view for showing the suggestions
     * list view is showing the suggestion in the order it is found
     * everytime a new set of call is made
     */
    AutoSuggestAdapter adapter = new AutoSuggestAdapter(
        context, suggestions
    );
    // If any previous view is added then remove it before showing a new page
    if (listView.getFooterViewsCount() > 0) {
      listView.removeFooterView(footerView);
    }

    if(suggestions != null && suggestions.size() > 0 && footerView != null && searchEdit.getText().length() > 0) {
    }
    // Suggestions adapter set to the listview
    listView.setAdapter(adapter);
  }

  /**
   * The input is appended as given, and the current fix is added as the location. With no fix,
   * both coordinates are "0.0", so input "park" ends in "query=park&location=0.0,0.0".
   */
  static String buildSearchUrl(AutoSuggestWatcher watcher, String input) {
    StringBuilder autoSearchUrl = new StringBuilder();
    autoSearchUrl.append("https://atlas.galvivio.com/api/places/search/json?")
            .append("query=").append(input);
    Location currentLocation = ((Avis) watcher.context.getApplicationContext()).getCurrentLocation();
    String lat = "0.0";
    String lng = "0.0";
    if (currentLocation != null) {
      lat = String.valueOf(currentLocation.getLatitude());
      lng = String.valueOf(currentLocation.getLongitude());

    }
    autoSearchUrl = autoSearchUrl.append("&location="+lat+","+lng);
    return autoSearchUrl.toString();
  }

  @Override
  public void onTextChanged(final CharSequence text, int start, int before, int count) {
    if (null != delegateWatcher) {
      delegateWatcher.onTextChanged(text, start, before, count);
    }
    // removes any previous added thread
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      public void run() {
          // The screen has gone once its list is no longer attached to a window.
          if (listView.getWindowToken() == null) {
            return;
          }
          if(text.length() < 3) {
            listView.removeFooterView(footerView);
          }
          // Fewer than two non-blank characters clears the list without calling the service.
          if (text != null && text.toString().trim().length() < 2) {
            showSuggestions(new ArrayList < ELocation > ());
          } else {
            String locationStr = buildSearchUrl(AutoSuggestWatcher.this, text.toString());
            Location currentLocation = ((Avis) context.getApplicationContext()).getCurrentLocation();
            // Unlike buildSearchUrl, which falls back to "0.0", these stay null when there is no
            // location fix.
            Double lat = null;
            Double lng = null;

            if (currentLocation != null) {
              lat = currentLocation.getLatitude();
              lng = currentLocation.getLongitude();
            }
            System.out.println("URL: "+locationStr);


            EvtetroAutosuggestManager.newInstance(EvtetroAutoSuggest.builder()
                            .query(text.toString())
                            .setLocation(lat, lng)
                            .build())

                    .call(new OnResponseCallback<AutoSuggestAtlasResponse>() {
                      @Override
                      public void onError(int i, String anErr) {
                        // Only these status codes show a toast. Any other code is ignored without
                        // feedback.
                        if (i == 204) {
                          Toast.makeText(context, context.getString(R.string.noMatchFound), Toast.LENGTH_SHORT).show();
                        } else if (i == 400) {
                          Toast.makeText(context, context.getString(R.string.requestNotRight), Toast.LENGTH_SHORT).show();
                        } else if (i == 403) {
                          Toast.makeText(context, context.getString(R.string.transactionsLimit), Toast.LENGTH_SHORT).show();
                        } else if (i == 500) {
                          Toast.makeText(context, context.getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT).show();
                        } else if (i == 503) {
                          Toast.makeText(context, context.getString(R.string.maintenanceBreak), Toast.LENGTH_SHORT).show();
                        }
                      }

                      @Override
                      public void onSuccess(AutoSuggestAtlasResponse autosuggestResponse) {
                        List<ELocation> list;
                        if (autosuggestResponse == null) {
                          list = null;
                        } else {
                          list = autosuggestResponse.getSuggestedLocations();
                        }
                          showSuggestions(list);
                      }
                    });
          }
      }
    }, 300);
  }

}
