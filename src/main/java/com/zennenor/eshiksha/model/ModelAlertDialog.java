/*
 * Holds the settings for one alert: title, message, three button labels with an enable flag each,
 * and cancellable, info and success flags. Callers set and read them through plain accessors. It
 * has no JSON keys and no logic, and every boolean starts false, so a fresh instance has all
 * buttons disabled and is not cancellable.
 */
package com.zennenor.eshiksha.model;

public class ModelAlertDialog
{
    private String alertMsg;
    private String alertTitle;
    private boolean isCancellable;
    /**
     * isInfo and isSuccess are independent flags; nothing stops both from being true at once.
     */
    private boolean isInfo;
    /**
     * Each enable flag pairs with a button text field below, but nothing links them: a button can
     * be enabled with a null label, or have a label while disabled.
     */
    private boolean isNegativeEnabled;
    private boolean isNeutralEnabled;
    private boolean isPositiveEnabled;
    private boolean isSuccess;
    private String textNegativeBtn;
    private String textNeutralBtn;
    private String textPositiveBtn;

    public String getAlertMsg()
    {
        return alertMsg;
    }

    public String getAlertTitle()
    {
        return alertTitle;
    }

    public String getTextNegativeBtn()
    {
        return textNegativeBtn;
    }

    public String getTextNeutralBtn()
    {
        return textNeutralBtn;
    }

    public String getTextPositiveBtn()
    {
        return textPositiveBtn;
    }

    public boolean isCancellable()
    {
        return isCancellable;
    }

    public boolean isInfo()
    {
        return isInfo;
    }

    public boolean isNegativeEnabled()
    {
        return isNegativeEnabled;
    }

    public boolean isNeutralEnabled()
    {
        return isNeutralEnabled;
    }

    public boolean isPositiveEnabled()
    {
        return isPositiveEnabled;
    }

    public boolean isSuccess()
    {
        return isSuccess;
    }

    public void setAlertMsg(String alertMsg)
    {
        this.alertMsg = alertMsg;
    }

    public void setAlertTitle(String alertTitle)
    {
        this.alertTitle = alertTitle;
    }

    /**
     * Boolean setters drop the "is" prefix (setCancellable, setInfo and so on), while the getters
     * keep it.
     */
    public void setCancellable(boolean cancellable)
    {
        isCancellable = cancellable;
    }

    public void setInfo(boolean info)
    {
        isInfo = info;
    }

    public void setNegativeEnabled(boolean negativeEnabled)
    {
        isNegativeEnabled = negativeEnabled;
    }

    public void setNeutralEnabled(boolean neutralEnabled)
    {
        isNeutralEnabled = neutralEnabled;
    }

    public void setPositiveEnabled(boolean positiveEnabled)
    {
        isPositiveEnabled = positiveEnabled;
    }

    public void setSuccess(boolean success)
    {
        isSuccess = success;
    }

    public void setTextNegativeBtn(String textNegativeBtn)
    {
        this.textNegativeBtn = textNegativeBtn;
    }

    public void setTextNeutralBtn(String textNeutralBtn)
    {
        this.textNeutralBtn = textNeutralBtn;
    }

    public void setTextPositiveBtn(String textPositiveBtn)
    {
        this.textPositiveBtn = textPositiveBtn;
    }
}
