/*
 * Holds two base addresses as constants; interface fields are implicitly public, static and final.
 */
package com.vallenia.request;

public interface Api {
    String Base_Uri = "https://gapi.sample.example/api/";
    String Base_Uri2 = "https://sp.sample.example/user";
}
