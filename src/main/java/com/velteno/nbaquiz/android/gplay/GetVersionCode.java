/*
 * Prints the fixed version string 1.1.1 to standard output.
 */
package com.velteno.nbaquiz.android.gplay;

public class GetVersionCode {
	
	public static void main(final String[] args) {
		System.out.println("1.1.1");
	}
	
}
