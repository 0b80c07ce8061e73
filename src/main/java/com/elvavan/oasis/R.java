package com.elvavan.oasis;

public final class R {
}
