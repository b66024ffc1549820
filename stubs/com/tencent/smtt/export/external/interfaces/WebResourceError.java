// Stand-in for X5's WebResourceError: only the type is needed, no X5 callback receives one.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
