package com.kg.worldcontinents.Model;

import java.util.ArrayList;

/**
 * Makes the dashboard entries; DashboardBean's constructor is package-private, so they are built
 * here. The link names the screen that a tap on the entry opens, or, for a facts list, its
 * factsTbl category.
 */
public class DashboardData {

    /**
     * Builds a new list on each call; the order is the grid order. CONTINENTS, COUNTRIES and FLAGS
     * open their own screens; every other link must be one of OtherActivity's categories.
     */
    public static ArrayList<DashboardBean> getSiteData() {
        ArrayList<DashboardBean> aryDashboard = new ArrayList<DashboardBean>();
        aryDashboard.add(new DashboardBean("Continents", false, 0, "CONTINENTS"));
        aryDashboard.add(new DashboardBean("Countries", false, 0, "COUNTRIES"));
        aryDashboard.add(new DashboardBean("Flags", false, 0, "FLAGS"));
        aryDashboard.add(new DashboardBean("Mountains", false, 0, "MOUNTAIN"));
        aryDashboard.add(new DashboardBean("Oceans", false, 0, "OCEAN"));
        aryDashboard.add(new DashboardBean("Rivers", false, 0, "RIVER"));
        aryDashboard.add(new DashboardBean("Seas", false, 0, "SEA"));
        aryDashboard.add(new DashboardBean("Wonders", false, 0, "WONDER"));
        return aryDashboard;
    }
}
