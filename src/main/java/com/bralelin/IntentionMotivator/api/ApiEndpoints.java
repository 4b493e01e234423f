package com.bralelin.IntentionMotivator.api;

/**
 * The backend's base URL (the stand-in server on this machine), its endpoints and the mail
 * addresses.
 */
public class ApiEndpoints {
    /**
     * Endpoint names are appended straight to baseUrl, so it must keep its trailing slash: baseUrl
     * + "activate" ends in /api/activate.
     */
    public static String baseUrl = "http://127.0.0.1:8089/api/";
    public static String verifyTrialEndpoint = "verify";
    public static String indexEndpoint = "login";
    public static String userRegisterEndpoint = "register";
    public static String updateUuidEndpoint = "update";
    public static String activationEndpoint = "activate";
    public static String supportEmails = "support@intentionmotivator.example";
    /**
     * Separated by commas, because JsonParser.sendEmail splits on ',' to get one recipient per
     * address.
     */
    public static String adminEmails = "admin@intentionmotivator.example,help@intentionmotivator.example";
    public static String feedbackSubject = "Intention Motivator feedback";
}
