package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Binds the OB core wrapper to a default transaction payload.
 */
public class OBCoreDefaultTransactionModel extends OBBaseCoreModel<OBDefaultTransactionModel> {

}
