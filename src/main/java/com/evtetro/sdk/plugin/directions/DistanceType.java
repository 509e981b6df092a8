/*
 * Chooses metric or imperial distance units; @Keep keeps it through shrinking.
 */
package com.evtetro.sdk.plugin.directions;

import androidx.annotation.Keep;

@Keep
public enum DistanceType {

  /**
   * Metric
   */
  METRIC,

  /**
   * Imperial
   */
  IMPERIAL

}
