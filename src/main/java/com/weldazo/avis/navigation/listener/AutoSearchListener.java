package com.weldazo.avis.navigation.listener;

import com.weldazo.avis.navigation.model.ELocation;

/**
 * The type Auto search listener.
 */
public interface AutoSearchListener {


    /**
     * Search result.
     *
     * @param result the result
     * @param source the source of the result
     */
    void onSearchresult(ELocation result, int source);

}
