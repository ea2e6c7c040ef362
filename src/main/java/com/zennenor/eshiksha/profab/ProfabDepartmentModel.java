package com.zennenor.eshiksha.profab;

/**
 * Holds a department's numeric id, code and name. It is built either empty and filled through
 * setters, or all at once through the three-argument constructor.
 */
public class ProfabDepartmentModel {
    private String DepartmentCode, DepartmentName;
    private int DepartmentID;

    /**
     * Leaves the id 0 and both strings null until the setters run.
     */
    public ProfabDepartmentModel() {
    }

    /**
     * Takes its arguments in id, code, name order, which differs from the field declaration order.
     */
    public ProfabDepartmentModel(int departmentId, String departmentCode, String departmentName) {
        DepartmentID = departmentId;
        DepartmentCode = departmentCode;
        DepartmentName = departmentName;
    }

    public String getDepartmentCode() {
        return DepartmentCode;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentCode(String departmentCode) {
        DepartmentCode = departmentCode;
    }

    public void setDepartmentID(int departmentID) {
        DepartmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
