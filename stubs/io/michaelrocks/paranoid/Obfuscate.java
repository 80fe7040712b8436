package io.michaelrocks.paranoid;

/** Stand-in for the obfuscator's marker annotation, whose library no registry here serves. */
public @interface Obfuscate {
}
