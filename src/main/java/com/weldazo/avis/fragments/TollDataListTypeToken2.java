/*
 * A second TypeToken of the same List<TollData> type as TollDataListTypeToken.
 */
package com.weldazo.avis.fragments;

import com.google.gson.reflect.TypeToken;
import com.weldazo.avis.model.TollData;

import java.util.List;

final class TollDataListTypeToken2 extends  TypeToken<List<TollData>> {
}
