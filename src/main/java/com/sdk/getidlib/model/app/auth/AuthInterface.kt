package com.sdk.getidlib.model.app.auth

/**
 * How the app authorises the flow: a ready token ([Token]) or an SDK key ([Key]).
 */
interface AuthInterface
