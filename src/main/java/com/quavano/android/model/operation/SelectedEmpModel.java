package com.quavano.android.model.operation;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An employee chosen for a commission in the employee popups (client-side only).
 * <p>
 * The popups write and read each choice as "id/status/scale/price", where price is the
 * commission the employee gets at that scale. This class keeps the commission at a scale of 100
 * (basePrice) so that changing the scale changes the commission in proportion:
 * getMyPrice() = basePrice x scale / 100. setPrice(...) and setPrice2(...) take a commission at the
 * current (or given) scale, which is what the server answers and what the user types.
 */
public class SelectedEmpModel {
    private String id;
    private String name;
    /**
     * 1 = appointed ("指"), 0 = not.
     */
    private int status;
    /**
     * Share in percent, as typed.
     */
    private String scale;
    /**
     * Commission at a scale of 100.
     */
    private BigDecimal basePrice = BigDecimal.ZERO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    /**
     * Commission this employee gets at the current scale (the price part of the strings).
     */
    public String getPrice() {
        return getMyPrice();
    }

    /**
     * Sets the commission the employee gets at the current scale.
     */
    public void setPrice(String price) {
        setPrice2(price, scale);
    }

    /**
     * Sets the commission the employee gets at the given scale, e.g. from an
     * "id/status/scale/price" string.
     */
    public void setPrice2(String price, String scale) {
        BigDecimal p = toNumber(price);
        BigDecimal s = toNumber(scale);
        if (s.signum() == 0) {
            basePrice = p;
        } else {
            basePrice = p.multiply(new BigDecimal(100)).divide(s, 6, RoundingMode.HALF_UP);
        }
    }

    /**
     * Commission this employee gets: basePrice x scale / 100, with two decimals.
     */
    public String getMyPrice() {
        return basePrice.multiply(toNumber(scale)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toNumber(String s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
