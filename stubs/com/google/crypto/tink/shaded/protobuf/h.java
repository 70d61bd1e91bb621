// Stands in for the key library's shaded byte string, which is not served in a usable form; key holders only keep it.
package com.google.crypto.tink.shaded.protobuf;

public class h {
}
