package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body of UpdateProfilePhoto and UpdateStoreProfilePhoto: the account's id and the
 * uploaded photo's file name.
 */
public class UpdateProfilePhotoModel {
    private String userid;
    private String photo;

    public UpdateProfilePhotoModel(String userid, String photo) {
        this.userid = userid;
        this.photo = photo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
