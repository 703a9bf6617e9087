/*
 * Empty implementation of Contract with no members of its own.
 */
package impl;

import contracts.Contract;

public final class ContractImpl implements Contract {}
