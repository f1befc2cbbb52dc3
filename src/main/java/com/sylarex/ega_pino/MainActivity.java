/*
 * Declares the app's main activity, inheriting every behavior from Capacitor's BridgeActivity
 * unchanged.
 */
package com.sylarex.ega_pino;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
