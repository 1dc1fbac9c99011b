/*
 * Holds one launchable app: component, label, a lowercased copy of the label, and an ACTION_MAIN
 * intent aimed at that exact component.
 */
package com.belrero;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Locale;

public class AppEntry
{
	public ComponentName componentName;
	String label;
	String lowerCaseLabel;
	Intent launchIntent;
	
	AppEntry( ComponentName componentName, String label )
	{
		this.componentName = componentName;
		this.label = label;
		// Uses the device's default locale; a null label throws here.
		this.lowerCaseLabel = label.toLowerCase( Locale.getDefault( ) );
		this.launchIntent = new Intent( );
		this.launchIntent.setAction( Intent.ACTION_MAIN );
		this.launchIntent.setPackage( componentName.getPackageName( ) );
		this.launchIntent.setComponent( componentName );
	}
	
}
