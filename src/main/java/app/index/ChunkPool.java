/*
 * Adds no members to PoolBase; all its behavior is inherited.
 */
package app.index;

import pooling.PoolBase;

public final class ChunkPool extends PoolBase {}
