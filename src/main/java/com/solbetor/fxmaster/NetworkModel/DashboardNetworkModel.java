/*
 * Groups eight dashboard figures as strings: TotalInvestment, DirectIncome, DailyIncome,
 * TotalIncome, TotalWithdrawl, CurrentBalance, TotalTeam and TotalDirect. The constructor sets all
 * eight, and each has a getter and setter. Nothing here computes one figure from another, so
 * CurrentBalance is not derived from TotalIncome and TotalWithdrawl, and the values need not
 * agree.
 */
package com.solbetor.fxmaster.NetworkModel;

public class DashboardNetworkModel {
    /**
     * All eight figures are strings, so number formatting such as decimals or separators is
     * whatever the source supplied.
     */
    private String TotalInvestment;
    private String DirectIncome;
    private String DailyIncome;
    private String TotalIncome;
    private String TotalWithdrawl;
    private String CurrentBalance;
    private String TotalTeam;
    private String TotalDirect;

    /**
     * Eight parameters come in declaration order; since all are strings, passing totalIncome where
     * dailyIncome belongs compiles and silently stores the wrong figure.
     */
    public DashboardNetworkModel(String totalInvestment, String directIncome, String dailyIncome, String totalIncome, String totalWithdrawl, String currentBalance, String totalTeam, String totalDirect) {
        TotalInvestment = totalInvestment;
        DirectIncome = directIncome;
        DailyIncome = dailyIncome;
        TotalIncome = totalIncome;
        TotalWithdrawl = totalWithdrawl;
        CurrentBalance = currentBalance;
        TotalTeam = totalTeam;
        TotalDirect = totalDirect;
    }

    public String getTotalInvestment() {
        return TotalInvestment;
    }

    public void setTotalInvestment(String totalInvestment) {
        TotalInvestment = totalInvestment;
    }

    public String getDirectIncome() {
        return DirectIncome;
    }

    public void setDirectIncome(String directIncome) {
        DirectIncome = directIncome;
    }

    public String getDailyIncome() {
        return DailyIncome;
    }

    public void setDailyIncome(String dailyIncome) {
        DailyIncome = dailyIncome;
    }

    public String getTotalIncome() {
        return TotalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        TotalIncome = totalIncome;
    }

    public String getTotalWithdrawl() {
        return TotalWithdrawl;
    }

    public void setTotalWithdrawl(String totalWithdrawl) {
        TotalWithdrawl = totalWithdrawl;
    }

    public String getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        CurrentBalance = currentBalance;
    }

    public String getTotalTeam() {
        return TotalTeam;
    }

    public void setTotalTeam(String totalTeam) {
        TotalTeam = totalTeam;
    }

    public String getTotalDirect() {
        return TotalDirect;
    }

    public void setTotalDirect(String totalDirect) {
        TotalDirect = totalDirect;
    }
}
