/*
 * Plain mutable holder for one customer's summary: bonus points, branch and salesperson contacts,
 * campaign count, customer number, and order and overdue amounts. Every field starts null and has
 * a matching getter and setter that does no checks or conversion.
 */
package com.valsanex.ecatmini.model;

/**
 * This Class represents a recapitulation of a customer.
 */
public class Recapitulation {

    /**
     * Kept as a String, so the value is stored exactly as delivered; with the Gson from ApiModule
     * this field maps to the JSON key bonus_points.
     */
    private String bonusPoints;

    private String branchMail;

    private String branchName;

    private String branchPhone;

    /**
     * The only numeric field; as an Integer it stays null when absent, so unboxing it to int
     * without a check throws NullPointerException.
     */
    private Integer campaignCount;

    private String customerNo;

    private String salespersonMail;

    private String salespersonName;

    private String salespersonPhone;

    /**
     * Amounts are Strings, so any arithmetic needs parsing first and the formatting is whatever
     * the source sent; under the underscore naming policy this field reads amount_in_order.
     */
    private String amountInOrder;

    private String overdueAmount;

    public String getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(String bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public String getBranchMail() {
        return branchMail;
    }

    public void setBranchMail(String branchMail) {
        this.branchMail = branchMail;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchPhone() {
        return branchPhone;
    }

    public void setBranchPhone(String branchPhone) {
        this.branchPhone = branchPhone;
    }

    public Integer getCampaignCount() {
        return campaignCount;
    }

    public void setCampaignCount(Integer campaignCount) {
        this.campaignCount = campaignCount;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getSalespersonMail() {
        return salespersonMail;
    }

    public void setSalespersonMail(String salespersonMail) {
        this.salespersonMail = salespersonMail;
    }

    public String getSalespersonName() {
        return salespersonName;
    }

    public void setSalespersonName(String salespersonName) {
        this.salespersonName = salespersonName;
    }

    public String getSalespersonPhone() {
        return salespersonPhone;
    }

    public void setSalespersonPhone(String salespersonPhone) {
        this.salespersonPhone = salespersonPhone;
    }

    public String getAmountInOrder() {
        return amountInOrder;
    }

    public void setAmountInOrder(String amountInOrder) {
        this.amountInOrder = amountInOrder;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

}
