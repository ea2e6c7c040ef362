package com.zennenor.eshiksha.utils;

/**
 * Build configuration. The dashboard design: 1 is the default home page (FragmentHomePage),
 * 2 picks FragmentDashboardDesign2.
 */
public class ConfigurationClass
{
    public static int DASHBOARD_DESIGN_NUMBER = 1;
}
