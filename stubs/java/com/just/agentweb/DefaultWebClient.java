// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient: the client used when none is set.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {
    /** How links to other apps are handled. The stand-in opens them for DIRECT and ASK (no prompt) and blocks them for DISALLOW. */
    public enum OpenOtherPageWays {DIRECT, ASK, DISALLOW}
}
