/*
 * Fetches junction info for the navigation route and downloads junction images in batches.
 * requestJunctions clears the route's junction info, resets the batch state and bumps a generation
 * counter. If junction view is enabled and stored route options carry a request UUID, it then
 * enqueues a junction call whose successful body is stored on the route. loadNextJunctionBatch
 * takes the next slice of at most five route junctions and hands it to a JunctionImageTask on the
 * thread pool. The loading flag keeps batches from overlapping, and the generation each task
 * captures stops a task started before a reset from advancing nextIndex afterwards.
 */
package com.evtetro.sdk.navigation.refresh;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.evtetro.sdk.navigation.NavigationConfig;
import com.evtetro.sdk.navigation.NavigationSdk;
import com.evtetro.sdk.navigation.apis.NavigationLogger;
import com.evtetro.sdk.navigation.apis.junction.EvtetroGetJunction;
import com.evtetro.sdk.navigation.apis.junction.EvtetroGetJunctionName;
import com.evtetro.sdk.navigation.apis.web.JunctionImageClient;
import com.evtetro.sdk.navigation.model.JunctionInfo;
import com.evtetro.sdk.navigation.model.ZeroLocationSource;
import com.evtetro.sdk.services.api.directions.models.RouteOptions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JunctionRefresher {

    /**
     * Junction info call currently enqueued, or null after a reset until a new call is built.
     */
    private EvtetroGetJunction junctionCall;

    /**
     * Size of the batch being loaded, at most 5; onPostExecute adds it to nextIndex, so it must
     * not change while loading is true.
     */
    private int batchSize = 5;

    /**
     * True from the start of an image task until its onPostExecute in the same generation; while
     * set, loadNextJunctionBatch does nothing.
     */
    private boolean loading = false;

    /**
     * Index in the route's junction list where the next batch begins; it grows 0, 5, 10 and so on,
     * with a shorter last batch.
     */
    private int nextIndex = 0;

    /**
     * Incremented on each request; a JunctionImageTask compares its captured copy with this to
     * detect that a reset happened.
     */
    private int generation = 0;

    /**
     * Read once when the refresher is built, so a later change to the setting is not seen by this
     * instance.
     */
    private boolean junctionViewEnabled = (Boolean) NavigationSdk.getInstance().getSettings().junctionViewEnabled.get();

    /**
     * Drops the current junction info and loads it again for the current route.
     */
    public final void refreshJunctions() {
        requestJunctions();
    }

    public final void resetJunctions() {
        requestJunctions();
    }

    private void requestJunctions() {
        EvtetroGetJunction evtetroGetJunction = this.junctionCall;
        // A previous call is cancelled only when it reports executed; the field is cleared either
        // way so a new call can take its place.
        if (evtetroGetJunction != null && evtetroGetJunction.isExecuted()) {
            this.junctionCall.cancelCall();
        }
        this.junctionCall = null;
        try {
            // The old junction info is removed and event 5 is sent, the same event dispatched when
            // new info arrives; any exception here is only logged, so the state reset below still
            // runs.
            if (NavigationSdk.getInstance().getRoutingHelper().getRoute() != null) {
                NavigationSdk.getInstance().getRoutingHelper().getRoute().setJunctionInfo(null);
            }
            NavigationSdk.getInstance().getEventDispatcher().dispatch(5);
        } catch (Exception e) {
            NavigationLogger.e(e);
        }
        // Bumping generation makes a batch task still running for the old route return in
        // onPostExecute without touching nextIndex; loading is cleared here instead.
        this.loading = false;
        this.batchSize = 5;
        this.nextIndex = 0;
        this.generation++;
        // Both the setting read at construction and the config flag must be on; otherwise state
        // stays reset and no call is made.
        if (!this.junctionViewEnabled || !NavigationConfig.getInstance().isJunctionViewEnabled()) {
            return;
        }
        RouteOptions routeOptions = RouteOptions.fromJson((String) NavigationSdk.getInstance().getSettings().routeOptionsJson.get());
        // The request UUID serves as the route id, so no call is made without stored route options
        // that carry one.
        if (routeOptions == null || routeOptions.requestUuid() == null) {
            return;
        }
        if (NavigationConfig.getInstance().getDirectionsRoute() == null) {
            return;
        }
        int defaultRouteIndex = NavigationConfig.getInstance().getSelectedRouteIndex();
        // The directions route's own index wins over the selected one; e.g. routeIndex() null with
        // selected index 2 sends routeIdx 2.
        int routeIndex = NavigationConfig.getInstance().getDirectionsRoute().routeIndex() != null ? NavigationConfig.getInstance().getDirectionsRoute().routeIndex().intValue() : defaultRouteIndex;
        EvtetroGetJunction.Builder builder = EvtetroGetJunction.builder();
        builder.routeId(routeOptions.requestUuid());
        builder.junctionViewMode("day");
        builder.routeIdx(routeIndex);
        builder.size("280X200");
        this.junctionCall = builder.build();
        // The call runs asynchronously; requestJunctions returns before the response arrives.
        this.junctionCall.enqueueCall(new Callback<JunctionInfo>() {
            @Override
            public final void onResponse(Call<JunctionInfo> call, Response<JunctionInfo> response) {
                // An unsuccessful response or empty body changes nothing, so the route keeps the
                // null junction info set above.
                if (response.isSuccessful() && response.body() != null) {
                    JunctionInfo junctionInfo = response.body();
                    if (NavigationSdk.getInstance().getRoutingHelper().getRoute() != null) {
                        NavigationSdk.getInstance().getRoutingHelper().getRoute().setJunctionInfo(junctionInfo);
                    }
                    NavigationSdk.getInstance().getEventDispatcher().dispatch(5);
                    try {
                        // always ends up logged as a NullPointerException
                        throw new NullPointerException();
                    } catch (Exception e) {
                        NavigationLogger.e(e);
                    }
                }
            }

            @Override
            public final void onFailure(Call<JunctionInfo> call, Throwable throwable) {
                // A failed call is only logged; no retry is made.
                NavigationLogger.e(throwable);
            }
        });
    }

    /**
     * Starts the next image batch unless one is loading, the route is recalculating, or the route
     * has five or fewer junctions.
     */
    final void loadNextJunctionBatch() {
        if (this.loading) {
            return;
        }
        if (NavigationSdk.getInstance().getRoutingHelper().isRecalculating()) {
            return;
        }
        List<ZeroLocationSource> junctions = NavigationSdk.getInstance().getRoutingHelper().getRoute().getJunctions();
        if (junctions.size() <= 5) {
            return;
        }
        // previousIndex is nextIndex minus 3; after the first batch nextIndex is at least 5, so
        // the test passes, e.g. nextIndex 5 gives 2.
        int previousIndex = this.nextIndex - 2 - 1;
        // The first batch (nextIndex 0) may start too; without it nextIndex never grows.
        if (this.nextIndex == 0 || previousIndex >= 0) {
            if (previousIndex <= junctions.size() - 1) {
                // A junction image limit above zero acts here only as an on/off switch; its value
                // sets no batch size.
                if (NavigationConfig.getInstance().getJunctionImageLimit() > 0) {
                    // batchSize is 5 while at least five junctions remain, otherwise the
                    // remainder: with 12 junctions and nextIndex 10 it becomes 2, giving
                    // subList(10, 12). When none remain it keeps its old value and the check below
                    // returns.
                    if (junctions.size() - this.nextIndex >= 5) {
                        this.batchSize = 5;
                    } else if (junctions.size() - this.nextIndex > 0 && junctions.size() - this.nextIndex < 5) {
                        this.batchSize = junctions.size() - this.nextIndex;
                    }
                    if (this.nextIndex >= junctions.size()) {
                        return;
                    }
                    int start = this.nextIndex;
                    // subList returns a view backed by the route's junction list, not a copy.
                    List<ZeroLocationSource> subList = junctions.subList(start, this.batchSize + start);
                    this.loading = true;
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of waiting in the default serial queue.
                    new JunctionImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, subList);
                }
            }
        }
    }

    /**
     * Resolves image names, then downloads each image on a worker thread. loading is set before
     * the task starts and cleared in onPostExecute.
     */
    private final class JunctionImageTask extends AsyncTask<List<ZeroLocationSource>, Void, Void> {
        /**
         * Copied from the outer class when the task is built, that is in loadNextJunctionBatch
         * right before execution.
         */
        private final int generation = JunctionRefresher.this.generation;

        @Override
        protected final Void doInBackground(List<ZeroLocationSource>... lists) {
            // Runs on a worker thread: one name lookup for the whole batch, then one blocking
            // image download per returned entry, with a single retry on HTTP 403. The result is
            // always null.
            if (lists.length > 0) {
                List<ZeroLocationSource> junctions = lists[0];
                HashMap<String, ZeroLocationSource> junctionsByImage = new HashMap<>();
                ArrayList<String> imageNames = new ArrayList<>();
                for (int i = 0; i < junctions.size(); i++) {
                    imageNames.add(null);
                    junctionsByImage.put(null, junctions.get(i));
                }
                try {
                    EvtetroGetJunctionName.Builder builder = EvtetroGetJunctionName.builder();
                    builder.imageName(imageNames);
                    builder.junctionViewMode("day");
                    builder.size("280X200");
                    Response<Map<String, String>> response = builder.build().executeCall();
                    if (response.isSuccessful() && response.body() != null) {
                        for (Map.Entry<String, String> entry : response.body().entrySet()) {
                            // Each value from the name lookup is fetched synchronously, which is
                            // allowed because this runs off the main thread.
                            Response<ResponseBody> imageResponse = JunctionImageClient.getInstance().getService().getImage(entry.getValue()).execute();
                            if (imageResponse.isSuccessful()) {
                                ResponseBody imageBody = imageResponse.body();
                                try {
                                    InputStream stream = imageBody.source().inputStream();
                                    // The decode runs only when the entry's key is found in
                                    // junctionsByImage; the body is closed in the finally block
                                    // whether or not decoding throws.
                                    if (junctionsByImage.get(entry.getKey()) != null) {
                                        BitmapFactory.decodeStream(stream);
                                    }
                                } finally {
                                    if (imageBody != null) {
                                        imageBody.close();
                                    }
                                }
                                // Skips the error handling below once a successful response has
                                // been read.
                                continue;
                            }
                            // The error body is closed so its connection is released.
                            if (imageResponse.errorBody() != null) {
                                imageResponse.errorBody().close();
                            }
                            // On 403 the name for that one key is looked up again and each
                            // returned image is fetched once more; a failed retry is not retried.
                            if (imageResponse.code() == 403) {
                                ArrayList<String> retryImageNames = new ArrayList<>();
                                retryImageNames.add(entry.getKey());
                                EvtetroGetJunctionName.Builder retryBuilder = EvtetroGetJunctionName.builder();
                                retryBuilder.imageName(retryImageNames);
                                retryBuilder.junctionViewMode("day");
                                retryBuilder.size("280X200");
                                Map<String, String> retryNames = retryBuilder.build().executeCall().body();
                                for (Map.Entry<String, String> retryEntry : retryNames.entrySet()) {
                                    Response<ResponseBody> retryResponse = JunctionImageClient.getInstance().getService().getImage(retryEntry.getValue()).execute();
                                    if (retryResponse.isSuccessful()) {
                                        ResponseBody retryBody = retryResponse.body();
                                        try {
                                            InputStream stream = retryBody.source().inputStream();
                                            if (junctionsByImage.get(retryEntry.getKey()) != null) {
                                                BitmapFactory.decodeStream(stream);
                                            }
                                        } finally {
                                            if (retryBody != null) {
                                                retryBody.close();
                                            }
                                        }
                                    } else if (retryResponse.errorBody() != null) {
                                        retryResponse.errorBody().close();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    NavigationLogger.e(e);
                }
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            // A task from before the last requestJunctions leaves all state alone; that reset
            // already cleared loading and nextIndex.
            if (this.generation != JunctionRefresher.this.generation) {
                return;
            }
            JunctionRefresher.this.loading = false;
            JunctionRefresher junctionRefresher = JunctionRefresher.this;
            // Advances past the finished batch, e.g. nextIndex 5 and batchSize 5 give 10;
            // batchSize is unchanged because loadNextJunctionBatch cannot run while loading.
            junctionRefresher.nextIndex = junctionRefresher.nextIndex + JunctionRefresher.this.batchSize;
        }

        JunctionImageTask() {
        }
    }
}
