package com.weldazo.avis.provider.queries;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Read-only view of one queries row, implemented by QueriesCursor. All ten ques columns are
 * nullable text, so callers must handle null from any getter.
 */
public interface QueriesModel extends BaseModel
{
    /**
     * Get the {@code queries.ques1} value.
     * Can be {@code null}.
     */
    String getQues1();

    /**
     * Get the {@code queries.ques2} value.
     * Can be {@code null}.
     */
    String getQues2();

    /**
     * Get the {@code queries.ques3} value.
     * Can be {@code null}.
     */
    String getQues3();

    /**
     * Get the {@code queries.ques4} value.
     * Can be {@code null}.
     */
    String getQues4();

    /**
     * Get the {@code queries.ques5} value.
     * Can be {@code null}.
     */
    String getQues5();

    /**
     * Get the {@code queries.ques6} value.
     * Can be {@code null}.
     */
    String getQues6();

    /**
     * Get the {@code queries.ques7} value.
     * Can be {@code null}.
     */
    String getQues7();

    /**
     * Get the {@code queries.ques8} value.
     * Can be {@code null}.
     */
    String getQues8();

    /**
     * Get the {@code queries.ques9} value.
     * Can be {@code null}.
     */
    String getQues9();

    /**
     * Get the {@code queries.ques10} value.
     * Can be {@code null}.
     */
    String getQues10();
}
