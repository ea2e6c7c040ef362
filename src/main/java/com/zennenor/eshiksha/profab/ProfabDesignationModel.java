/*
 * Holds one designation record as plain mutable data: four package-visible fields, each read and
 * written through its own getter and setter with no checks or conversion.
 */
package com.zennenor.eshiksha.profab;

public class ProfabDesignationModel {
    String DepartmentName;
    String DesignationCode;
    /**
     * Primitive int, so a record whose ID is never set reads as zero rather than null.
     */
    int DesignationID;
    String DesignationName;

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDesignationCode() {
        return DesignationCode;
    }

    public int getDesignationID() {
        return DesignationID;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setDesignationCode(String designationCode) {
        DesignationCode = designationCode;
    }

    public void setDesignationID(int designationID) {
        DesignationID = designationID;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }
}
