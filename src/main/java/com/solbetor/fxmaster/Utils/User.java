/*
 * Keeps user and store strings in the private SharedPreferences file userinfo, one string per key.
 * Getters reread the stored value on every call and setters write it through at once. As a result,
 * separate User objects built on the same context see each other's changes, and the instance
 * fields only mirror the last read or write.
 */
package com.solbetor.fxmaster.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    private Context context;
    private SharedPreferences sharedPreferences;
    private String key,type,username,name,profileImage,storeid,storename,storeImage;

    public String getStoreImage() {
        // An absent key reads as an empty string, so callers cannot tell a value that was never
        // set from one set to empty. Note that getName reads the key userdata, not name.
        storeImage=sharedPreferences.getString("storeimage","");
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // ignored here. Passing null removes the key, after which the getter returns an empty
        // string.
        sharedPreferences.edit().putString("storeimage",storeImage).commit();
    }

    public String getStorename() {
        storename=sharedPreferences.getString("storename","");
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
        sharedPreferences.edit().putString("storename",storename).commit();
    }

    public String getStoreid() {
        storeid=sharedPreferences.getString("storeid","");
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
        sharedPreferences.edit().putString("storeid",storeid).commit();
    }

    public String getType() {

        type = sharedPreferences.getString("usertype", "");
        return type;
    }

    public void setType(String type) {
        this.type = type;
        sharedPreferences.edit().putString("usertype", type).commit();
    }

    /**
     * Clears every key in the userinfo file, not just the ones this class writes, in one
     * synchronous commit.
     */
    public void remove(){
        sharedPreferences.edit().clear().commit();
    }

    public String getName() {
        name=sharedPreferences.getString("userdata","");
        return name;
    }

    public void setName(String name) {
        this.name = name;
        sharedPreferences.edit().putString("userdata",name).commit();
    }

    public String getProfileImage() {
        profileImage = sharedPreferences.getString("profileimage", "");
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        sharedPreferences.edit().putString("profileimage", profileImage).commit();
    }

    public String getUsername() {

        username = sharedPreferences.getString("username", "");
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        sharedPreferences.edit().putString("username", username).commit();
    }

    public User(Context context){
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences=context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);

    }

}
