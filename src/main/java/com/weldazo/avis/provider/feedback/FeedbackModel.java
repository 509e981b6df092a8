package com.weldazo.avis.provider.feedback;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Model data from the {@code feedback} table.
 */
public interface FeedbackModel extends BaseModel {

    /**
     * Get the {@code era_id} value.
     * Cannot be {@code null}.
     */
    long getEraId();

    /**
     * Get the {@code ans1} value.
     * Cannot be {@code null}.
     */
    int getAns1();

    /**
     * Get the {@code ans2} value.
     * Cannot be {@code null}.
     */
    int getAns2();

    /**
     * Get the {@code ans3} value.
     * Cannot be {@code null}.
     */
    int getAns3();

    /**
     * Get the {@code ans4} value.
     * Cannot be {@code null}.
     */
    int getAns4();

    /**
     * Get the {@code ans5} value.
     * Cannot be {@code null}.
     */
    int getAns5();

    /**
     * Get the {@code ans6} value.
     * Cannot be {@code null}.
     */
    int getAns6();

    /**
     * Get the {@code ans7} value.
     * Cannot be {@code null}.
     */
    int getAns7();

    /**
     * Get the {@code ans8} value.
     * Cannot be {@code null}.
     */
    int getAns8();

    /**
     * Get the {@code ans9} value.
     * Cannot be {@code null}.
     */
    int getAns9();

    /**
     * Get the {@code ans10} value.
     * Cannot be {@code null}.
     */
    int getAns10();

    /**
     * Get the {@code remark} value.
     * Cannot be {@code null}.
     */
    String getRemark();

    /**
     * Get the {@code contact_customer} value.
     * Cannot be {@code null}.
     */
    int getContactCustomer();

    /**
     * Get the {@code feedback_status} value.
     * Cannot be {@code null}.
     */
    int getFeedbackStatus();
}
