/*
 * Gson type token for List<TollData>, used by ExpenseCache.loadDbDetails to deserialize.
 */
package com.weldazo.avis.util;

import com.google.gson.reflect.TypeToken;
import com.weldazo.avis.model.TollData;

import java.util.List;

final class DbExpenseListType extends TypeToken<List<TollData>> {
}
