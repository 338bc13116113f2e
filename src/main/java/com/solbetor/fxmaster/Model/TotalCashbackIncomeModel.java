/*
 * Carries one cashback income record as nine strings: the receiving user, the user it came from,
 * amount, income type, level and date, plus sno. The constructor fills all nine at once, and each
 * getter returns the stored value as it is. Nothing is parsed or validated, so amount, level and
 * date keep whatever text form the caller supplied, and any arithmetic on them needs parsing
 * elsewhere.
 */
package com.solbetor.fxmaster.Model;

public class TotalCashbackIncomeModel {
    private String sno;
    private String UserId;
    private String UserName;
    private String FromUserId;
    private String FromUserName;
    private String Amount;
    private String IncomeType;
    private String Level;
    private String Date;

    /**
     * The order is sno, receiving user id and name, source user id and name, then amount, income
     * type, level and date; because all nine are strings, a misordered call still compiles.
     */
    public TotalCashbackIncomeModel(String sno, String userId, String userName, String fromUserId, String fromUserName, String amount, String incomeType, String level, String date) {
        this.sno = sno;
        UserId = userId;
        UserName = userName;
        FromUserId = fromUserId;
        FromUserName = fromUserName;
        Amount = amount;
        IncomeType = incomeType;
        Level = level;
        Date = date;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        FromUserId = fromUserId;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIncomeType() {
        return IncomeType;
    }

    public void setIncomeType(String incomeType) {
        IncomeType = incomeType;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
