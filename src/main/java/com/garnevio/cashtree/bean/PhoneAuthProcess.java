/*
 * Enumerates phone-authentication steps, each with a fixed integer code returned by codeNumber(),
 * grouped by hundreds as 0, 100–101 and 200–201.
 */
package com.garnevio.cashtree.bean;

public enum PhoneAuthProcess {
  Enter_Invalid_PhoneNumber(0),
  Enter_Valid_PhoneNumber(100),
  Enter_Valid_Confirm_PhoneNumber(101),
  Waiting_Invalid_SMS(200),
  Waiting_Valid_SMS(201);
  private final int codeNumber;

  private PhoneAuthProcess(int codeNumber) {
    this.codeNumber = codeNumber;
  }

  public int codeNumber() {
    return codeNumber;
  }

}
