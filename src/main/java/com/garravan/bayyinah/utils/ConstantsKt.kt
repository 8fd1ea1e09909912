/*
 * Request content type and the parameters for the Apple sign-in authorization request.
 */
package com.garravan.bayyinah.utils

const val CONTENT_TYPE = "application/json"
const val CLIENT_ID = "YOUR_APPLE_SIGN_IN_CLIENT_ID"
const val REDIRECT_URI = "https://api.service.example/api/auth/login/apple/redirect"
const val AUTHURL = "https://appleid.apple.com/auth/authorize"
/**
 * A URL-encoded space separates the scopes name and email.
 */
const val SCOPE = "name%20email"
