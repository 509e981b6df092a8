/*
 * Gson TypeToken that captures List<TollData>, so JSON arrays deserialize into TollData elements.
 */
package com.weldazo.avis.fragments;

import com.google.gson.reflect.TypeToken;
import com.weldazo.avis.model.TollData;

import java.util.List;

final class TollDataListTypeToken extends TypeToken<List<TollData>>{
}
