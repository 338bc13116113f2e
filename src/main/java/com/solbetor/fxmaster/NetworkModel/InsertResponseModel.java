package com.solbetor.fxmaster.NetworkModel;

/**
 * Reply row of the insert/update calls: msg ("1" on success, or a value such as a file name)
 * or Column1 (a code or a new id).
 */
public class InsertResponseModel {
    private String msg;
    private String Column1;

    public InsertResponseModel(String msg, String column1) {
        this.msg = msg;
        Column1 = column1;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }
}
