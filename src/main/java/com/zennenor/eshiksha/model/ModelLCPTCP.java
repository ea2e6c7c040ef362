/*
 * Wraps two nested JSON objects under the annotated keys, which Gson turns into
 * APILCPDetailsPoints and APITCPDetailsPoints instances. Either one stays null when its key is
 * absent, so callers must check it before use.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLCPTCP
{
    @SerializedName("aPILCPDetailsPoints")
    APILCPDetailsPoints aPILCPDetailsPoints;

    @SerializedName("aPITCPDetailsPoints")
    APITCPDetailsPoints aPITCPDetailsPoints;

    public APILCPDetailsPoints getaPILCPDetailsPoints()
    {
        return aPILCPDetailsPoints;
    }

    public void setaPILCPDetailsPoints(APILCPDetailsPoints aPILCPDetailsPoints)
    {
        this.aPILCPDetailsPoints = aPILCPDetailsPoints;
    }

    public APITCPDetailsPoints getaPITCPDetailsPoints()
    {
        return aPITCPDetailsPoints;
    }

    public void setaPITCPDetailsPoints(APITCPDetailsPoints aPITCPDetailsPoints)
    {
        this.aPITCPDetailsPoints = aPITCPDetailsPoints;
    }

}
