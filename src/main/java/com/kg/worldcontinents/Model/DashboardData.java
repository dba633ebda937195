package com.kg.worldcontinents.Model;

import java.util.ArrayList;

/**
 * Makes the dashboard entries; DashboardBean's constructor is package-private, so they are built
 * here. The link names the screen that a tap on the entry opens.
 */
public class DashboardData {

    public static ArrayList<DashboardBean> getSiteData() {
        ArrayList<DashboardBean> aryDashboard = new ArrayList<DashboardBean>();
        aryDashboard.add(new DashboardBean("Continents", false, 0, "CONTINENTS"));
        aryDashboard.add(new DashboardBean("Countries", false, 0, "COUNTRIES"));
        return aryDashboard;
    }
}
