/*
 * Gives Gson the full List<TollData> type, which generic erasure would otherwise drop.
 */
package com.weldazo.avis.module;

import com.google.gson.reflect.TypeToken;
import com.weldazo.avis.model.TollData;

import java.util.List;

final class TollDataListType extends TypeToken<List<TollData>> {
}
