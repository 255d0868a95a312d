package com.velteno.libterms;

/**
 * The look of the terms dialog that a caller may pass to TermsFactory. It has no settings yet, and
 * nothing reads it.
 */
public class TermsUIConfig {
}
