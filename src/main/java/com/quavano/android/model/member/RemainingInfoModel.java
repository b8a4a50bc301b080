/*
 * Holds a type string and three numbered left and right String pairs, read and written through
 * plain accessors with no logic. Every field starts null, nothing links a left value to its right
 * partner, and nothing requires all three pairs to be filled.
 */
package com.quavano.android.model.member;

/**
 * The pairs are separate fields rather than an array, so a fourth pair would need two new fields
 * and four new accessors.
 */
public class RemainingInfoModel {
    private String type;
    private String left_1;
    private String right_1;

    private String left_2;
    private String right_2;

    private String left_3;
    private String right_3;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeft_1() {
        return left_1;
    }

    public void setLeft_1(String left_1) {
        this.left_1 = left_1;
    }

    public String getRight_1() {
        return right_1;
    }

    public void setRight_1(String right_1) {
        this.right_1 = right_1;
    }

    public String getLeft_2() {
        return left_2;
    }

    public void setLeft_2(String left_2) {
        this.left_2 = left_2;
    }

    public String getRight_2() {
        return right_2;
    }

    public void setRight_2(String right_2) {
        this.right_2 = right_2;
    }

    public String getLeft_3() {
        return left_3;
    }

    public void setLeft_3(String left_3) {
        this.left_3 = left_3;
    }

    public String getRight_3() {
        return right_3;
    }

    public void setRight_3(String right_3) {
        this.right_3 = right_3;
    }
}
