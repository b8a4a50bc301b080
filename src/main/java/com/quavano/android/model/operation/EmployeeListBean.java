package com.quavano.android.model.operation;

import java.io.Serializable;

/**
 * An employee who may take over the shift. Serializable: the list is passed as an extra.
 */
public class EmployeeListBean implements Serializable {
    private String id;
    private String employee_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
