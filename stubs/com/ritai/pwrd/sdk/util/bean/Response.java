/* Stand-in for the third-party platform SDK's answer bean (the platform cannot be had). */
package com.ritai.pwrd.sdk.util.bean;

public class Response {
}
