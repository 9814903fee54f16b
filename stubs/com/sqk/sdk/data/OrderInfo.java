/*
 * Stand-in for the channel SDK's order (the SDK is not served by any registry).
 * Its fields stay public so that the SDK stand-in and the tests can read what the game set.
 */
package com.sqk.sdk.data;

public class OrderInfo {
    public String cpOrderID;
    public String goodsName;
    public Integer count;
    public Double amount;
    public String goodsID;
    public String goodsDesc;
    public String extrasParams;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
