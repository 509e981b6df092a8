/*
 * Pairs a question text with two integer counts, one for yes answers and one for no answers.
 */
package com.weldazo.avis.model;

public class QuestionAnswer {

    String question;
    /**
     * Both counts are plain ints with no lower bound, so they can be negative.
     */
    int yes,no;

    public QuestionAnswer(String question, int yes, int no) {
        this.question = question;
        this.yes = yes;
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    public String getQuestion() {
        return question;
    }

    public int getYes() {
        return yes;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setYes(int yes) {
        this.yes = yes;
    }
}
