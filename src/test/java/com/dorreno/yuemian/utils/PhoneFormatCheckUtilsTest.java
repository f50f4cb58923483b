package com.dorreno.yuemian.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone rule the login and password screens check before asking for an SMS code. */
public class PhoneFormatCheckUtilsTest {

  @Test
  public void acceptsMainlandAndHongKongNumbersOnly() {
    assertTrue(PhoneFormatCheckUtils.isPhoneLegal("13800138000"));
    assertTrue(PhoneFormatCheckUtils.isPhoneLegal("91234567"));
    assertFalse(PhoneFormatCheckUtils.isPhoneLegal("23800138000"));
    assertFalse(PhoneFormatCheckUtils.isPhoneLegal("1380013800"));
    assertFalse(PhoneFormatCheckUtils.isPhoneLegal("71234567"));
    assertFalse(PhoneFormatCheckUtils.isPhoneLegal(""));
  }
}
