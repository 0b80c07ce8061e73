package com.elvavan.oasis.model;

/**
 * Answer of a request for an SMS code: only the envelope's success and message.
 */
public class CodeSendModel extends BaseModel {
}
