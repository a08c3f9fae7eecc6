/*
 * Connection classes that NetworkUtil maps active networks onto.
 */
package com.dranorex.d;

public enum NetworkType {
	NO_NET,
	G2,
	G3,
	G4,
	WIFI
}
