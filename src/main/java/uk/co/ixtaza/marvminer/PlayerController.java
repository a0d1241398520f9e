/*
 * Runs the player character as a set of static fields driven by a state machine: the game loop
 * calls update once per frame, collision code calls checkObjectCollision or checkDeadlyLanding for
 * touched actors, input handlers call the move, jump and checkTriggers methods, and draw renders
 * the sprite. The integer state selects the behaviour (free movement, launcher, ladder, pipe,
 * lever and so on), while mode selects the animation through setMode, which changes nothing unless
 * changingState is true. Movement is integrated by applyMovement one pixel at a time through
 * isClear, which tests tiles and actors at probeX and probeY before posX and posY are committed.
 * update reads current, which is null until setMode assigns it, so init must run before the first
 * frame; reset clears lives, score and timer for a new game.
 */
package uk.co.ixtaza.marvminer;

import android.util.Log;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.marvminer.GameData.ActorTypes;
import uk.co.ixtaza.framework.Graphics;

public final class PlayerController {
	/**
	 * Animation currently shown; assigned by setMode and advanced once per update. It is null
	 * until the first setMode call takes effect.
	 */
	public static AnimationPlayer current = null;

	/**
	 * Taken from the engine in init.
	 */
	public static Graphics graphics;

	/**
	 * Used for vibration by update, die and the collision methods; this class never assigns it, so
	 * it must be set before those run.
	 */
	public static GameEngine engine;

	/**
	 * Slot of actionQueue in use; draw moves it forward when actionCooldown expires and
	 * setActionQueue resets it to 0.
	 */
	private static byte queueIndex = 0;

	/**
	 * Filled by setActionQueue; -1 marks an empty slot, and draw advances through the slots as
	 * actionCooldown runs out.
	 */
	private static int[] actionQueue = new int[] { -1, -1, -1 };

	/**
	 * Gate for setMode: while false, every setMode request is ignored, which is why callers set it
	 * to true before asking for a new animation. In this class only die sets it back to false.
	 */
	public static boolean changingState = false;

	/**
	 * Positive values count down in draw; 0 lets update's geyser idle counter run; -1 (set by
	 * moveDown and the launch probe) parks both, because draw only decrements positive values and
	 * update only counts when it is 0.
	 */
	private static int actionCooldown = 0;

	/**
	 * Frames spent targeting a geyser with no cooldown; passing 50 restarts it and sets the
	 * cooldown to 250.
	 */
	private static int idleCounter = 0;

	/**
	 * Tick passed to the latest update; draw uses its low two bits to flicker the spark overlay.
	 */
	public static byte frameTick;

	/**
	 * Horizontal speed magnitude below which speedX snaps to 0, applied only once targetSpeedX is
	 * 0.
	 */
	public static float stopThreshold = 1.f;

	/**
	 * Blend factors for easing speedX toward targetSpeedX: each frame closes that fraction of the
	 * gap. With groundAccel .65, going from 0 toward 6 the speed becomes 3.9, then 5.27, then
	 * 5.74. landAccel is the extra blend used after a diagonal launch.
	 */
	public static float groundAccel = .65f, airAccel = .45f, hoverAccel = .1f,
			landAccel = .85f;

	/**
	 * posY is the player's feet, since isClear treats probeY as the bottom of its boxes; probeX
	 * and probeY hold the trial position isClear tests, and targetX and targetY record the portal
	 * that was reached.
	 */
	public static float posX = 0, posY = 0, probeX = 0, probeY = 0,
			targetX = 0, targetY = 0;

	/**
	 * mode is the animation chosen through setMode; state is the branch taken in update: 0 free
	 * movement, 1 moving between FALLING_ICICLE actors, 2 on a geyser launcher, 3 launched, 4
	 * climbing, 5 and 6 at a ladder top, 7 inside a pipe entered from a SLANTED_ROPE, 8 pulling a
	 * lever.
	 */
	public static int mode, state;

	public static boolean faceRight = true, portalClosed = false;
	/**
	 * Set to 90 by a death and kept through init; once the death countdown is done, update blinks
	 * the player while it runs, and type 127 actors and checkDeadlyLanding cannot kill until it
	 * reaches 0.
	 */
	public static int timer = 0;

	public static boolean visible = true;

	/**
	 * One AnimationPlayer per animation, created with the class; setMode points current at one of
	 * them and usually rewinds it.
	 */
	public static AnimationPlayer idleRight = new AnimationPlayer(
			GameSetup.ImageIds.IDLE_RIGHT);

	public static AnimationPlayer idleLeft = new AnimationPlayer(
			GameSetup.ImageIds.IDLE_LEFT);

	public static AnimationPlayer runRight = new AnimationPlayer(
			GameSetup.ImageIds.RUN_RIGHT);

	public static AnimationPlayer runLeft = new AnimationPlayer(
			GameSetup.ImageIds.RUN_LEFT);

	public static AnimationPlayer crouchRight = new AnimationPlayer(
			GameSetup.ImageIds.CROUCH_RIGHT);

	public static AnimationPlayer crouchLeft = new AnimationPlayer(
			GameSetup.ImageIds.CROUCH_LEFT);

	public static AnimationPlayer slideSprite = new AnimationPlayer(
			GameSetup.ImageIds.SLIDE);

	public static AnimationPlayer climbSprite = new AnimationPlayer(
			GameSetup.ImageIds.CLIMB);

	public static AnimationPlayer hurtSprite = new AnimationPlayer(
			GameSetup.ImageIds.HURT);

	public static AnimationPlayer spinSprite = new AnimationPlayer(
			GameSetup.ImageIds.SPIN);

	public static AnimationPlayer bounceSprite = new AnimationPlayer(
			GameSetup.ImageIds.BOUNCE);

	public static AnimationPlayer deathSprite = new AnimationPlayer(
			GameSetup.ImageIds.DEATH);

	public static AnimationPlayer exitSprite = new AnimationPlayer(
			GameSetup.ImageIds.EXIT);

	public static AnimationPlayer swimLeft = new AnimationPlayer(
			GameSetup.ImageIds.SWIM_LEFT);

	public static AnimationPlayer swimRight = new AnimationPlayer(
			GameSetup.ImageIds.SWIM_RIGHT);

	public static AnimationPlayer pushSprite = new AnimationPlayer(
			GameSetup.ImageIds.PUSH);

	public static AnimationPlayer ropeRight = new AnimationPlayer(
			GameSetup.ImageIds.ROPE_RIGHT);

	public static AnimationPlayer ropeLeft = new AnimationPlayer(
			GameSetup.ImageIds.ROPE_LEFT);

	public static AnimationPlayer jumpSprite = new AnimationPlayer(
			GameSetup.ImageIds.JUMP);

	public static AnimationPlayer dizzySprite = new AnimationPlayer(
			GameSetup.ImageIds.DIZZY);

	public static AnimationPlayer cloakSprite = new AnimationPlayer(
			GameSetup.ImageIds.CLOAK);

	public static AnimationPlayer sparkLeft = new AnimationPlayer(
			GameSetup.ImageIds.SPARK_LEFT);

	public static AnimationPlayer sparkRight = new AnimationPlayer(
			GameSetup.ImageIds.SPARK_RIGHT);

	public static AnimationPlayer bubbleSprite = new AnimationPlayer(
			GameSetup.ImageIds.BUBBLE);

	public static AnimationPlayer dropSprite = new AnimationPlayer(
			GameSetup.ImageIds.DROP);

	public static AnimationPlayer overlaySprite = new AnimationPlayer(
			GameSetup.ImageIds.OVERLAY);

	/**
	 * speedX eases toward targetSpeedX in update; positive is rightward.
	 */
	public static float speedX, targetSpeedX;

	/**
	 * Positive is downward; negative values rise.
	 */
	public static float speedY;

	/**
	 * jumpSpeed is the horizontal target of a side jump; gravityCap is the take-off speed of a
	 * jump (speedY = -gravityCap) and the unit for clamping trap-door bounces.
	 */
	public static float jumpSpeed = 12f, walkSpeed = 6f, climbSpeed = 4f,

	gravityCap = 24f;

	/**
	 * Pixels counted in runDistance before a fall is too long: fallLimit normally, launchFallLimit
	 * while springing, grabFallLimit while grabbing. applyMovement then switches to mode 5, and
	 * landing in mode 5 calls die(7).
	 */
	public static int fallLimit = 162, launchFallLimit = 322,
			midFallLimit = 242, grabFallLimit = 342;

	/**
	 * ridingLift and ridingPlatform carry the player with the actor at targetIndex; attached
	 * records that such a ride began so its vibration can be stopped; liftWaiting marks a lift
	 * parked at its start; grabbing (set by trap doors) and springing (set by launches) select the
	 * larger fall limits.
	 */
	public static boolean onGround, ridingLift, ridingPlatform, attached,
			liftWaiting, grabbing, springing;

	/**
	 * Launch direction copied from the launcher's state: 0 up, 1 left, 2 right; cleared by
	 * landing, grabbing, riding or walking.
	 */
	public static byte bounceMode;

	/**
	 * -1 up, 1 down, 0 idle; read by the ladder states in update.
	 */
	public static byte climbDirection;

	/**
	 * Pixels fallen since the last landing; a jump subtracts two tiles first, so dropping back to
	 * take-off height is not counted against fallLimit.
	 */
	public static float runDistance = 0f;

	public static boolean onSwitch = false;

	/**
	 * hasKey comes from a CLOCK_DOOR and is needed for the PORTAL to set reachedExit.
	 */
	public static boolean hasKey = false, reachedExit = false;

	/**
	 * Consumed by addBonus instead of the cloaked-free effect; lava clears it.
	 */
	public static boolean cloaked = false;

	/**
	 * Frames of spin left; the spark overlay shows while positive.
	 */
	public static int spinTimer = 0;

	public static int lives = 0, score = 0;

	public static int levelCount = 0, levelIndex = 0;

	/**
	 * landingGrace is the number of blocked downward steps applyMovement ignores before landing,
	 * set to 1 when a trap door catches the player. skidTimer is set to 3 by horizontal input and
	 * counts down in update; while positive, settleOnGround keeps targetSpeedX for a riding or
	 * grabbing player.
	 */
	public static byte landingGrace = 0, skidTimer = 0;

	/**
	 * Death countdown: set to 90 and decremented by update until it reaches 1, on which frame
	 * update returns 1; it then rests at 1 until init clears it, and most input is ignored while
	 * it is nonzero.
	 */
	public static int transitionTimer = 0;

	/**
	 * Actor remembered across frames: the launcher after a launch, or the destination icicle; -1
	 * when none.
	 */
	public static int lastIndex;

	/**
	 * Actor the player stands on or interacts with, -1 for none. Many branches index Level.actors
	 * with it directly, relying on the state that uses it having set it.
	 */
	public static int targetIndex;

	/**
	 * Advances the player by one frame and returns 1 on the frame the death countdown reaches 1,
	 * otherwise 0. It eases speedX, applies gravity, advances animations, reacts to a finished
	 * animation, runs the branch for the current state, and finally counts down the transition and
	 * blink timers.
	 */
	public static int update(byte tick) {
		frameTick = tick;
		// On a launcher (state 2) speedX is left as it is.
		if (state != 2) {
			if (skidTimer > 0) {
				skidTimer--;
			}
			// The blend depends on contact: grabbing uses the slow hoverAccel, then ground, then
			// air.
			if (grabbing) {
				speedX = hoverAccel * targetSpeedX + (1.0F - hoverAccel) * speedX;
			} else if (onGround) {
				speedX = groundAccel * targetSpeedX + (1.0F - groundAccel) * speedX;
			} else {
				speedX = airAccel * targetSpeedX + (1.0F - airAccel) * speedX;
			}
		}
		// A near-stop with no intended motion snaps speedX to 0 and, when standing in state 0,
		// returns to the idle animation (mode 1).
		if ((speedX >= 0.0F ? speedX : -speedX) < stopThreshold
				&& targetSpeedX == 0.0F) {
			speedX = 0.0F;
			if (state == 0 && onGround && current != idleRight
					&& current != idleLeft) {
				setMode(1);
			}
		}
		// In the air a fast rise (more than 3.5 scale upward) slows by scale per frame and
		// anything slower gains 3 scale, so strong jumps lose speed gently at first. On the ground
		// speedY grows by scale up to 3 scale, keeping a small downward push so applyMovement
		// keeps probing the floor; riding an actor zeroes it.
		if (!onGround) {
			if (speedY < -(Level.scale * 3.5F)) {
				speedY += Level.scale;
			} else {
				speedY += Level.scale * 3.0F;
			}
		} else if (!ridingPlatform && !ridingLift) {
			if ((speedY += Level.scale) > Level.scale * 3.0F) {
				speedY = Level.scale * 3.0F;
			}
		} else {
			speedY = 0.0F;
		}
		// The spark advances only on even spinTimer values, so it animates at half speed.
		if (spinTimer > 0) {
			if ((spinTimer & 1) == 0) {
				if (faceRight) {
					sparkRight.advance();
				} else {
					sparkLeft.advance();
				}
			}
			spinTimer--;
		}
		if (cloaked) {
			cloakSprite.advance();
		}
		overlaySprite.advance();
		current.advance();
		// Mode 4 is the jump pose: while rising it holds frame 1 and while falling in the air
		// frame 4; applyMovement moves it to frame 5 on landing.
		if (mode == 4) {
			if (speedY <= 0.0F && current.currentFrame >= 2) {
				current.currentFrame = 1;
			} else if (speedY > 0.0F && !onGround && current.currentFrame >= 5) {
				current.currentFrame = 4;
			}
		}
		// flag 8 marks a finished animation
		if ((current.flags & 8) != 0) {
			// The reaction depends on mode: 11 moves to the next icicle and plays 12, 12 ends the
			// hop, 10 (turn) becomes running, 6 and 20 hide the player, 4 on its landing frame
			// becomes running, and 1, 7, 8, 9, 13 and 21 set flag 4, all but 13 also calling
			// rewindToEnd.
			if (mode == 11
					&& isObjectOfType(lastIndex, ActorTypes.FALLING_ICICLE)) {
				// lastIndex was chosen by checkTriggers; the player is placed 2 px above that
				// actor and the probe synced so the next collision test starts there.
				posX = Level.actors[lastIndex].posX;
				posY = Level.actors[lastIndex].posY - 2.0F;
				probeX = posX;
				probeY = posY;
				setMode(12);
			} else if (mode == 12) {
				state = 0;
				settleOnGround();
			} else if (mode == 10) {
				setMode(3);
			} else if (mode == 13) {
				current.flags |= 4;
			} else if (mode != 7 && mode != 8 && mode != 9 && mode != 1) {
				if (mode != 6 && mode != 20) {
					if (mode == 21) {
						current.flags |= 4;
						current.rewindToEnd();
					} else if (mode == 4 && current.currentFrame == 5) {
						setMode(3);
					}
				} else {
					visible = false;
				}
			} else {
				current.flags |= 4;
				current.rewindToEnd();
			}
		}
		// Idle timing for actionQueue: 51 consecutive frames with a geyser targeted and no
		// cooldown start a 250-frame cooldown that draw counts down.
		if (isObjectOfType(targetIndex, ActorTypes.GEYSER)
				&& actionCooldown == 0) {
			if (++idleCounter > 50) {
				idleCounter = 0;
				actionCooldown = 250;
			}
		} else if (idleCounter != 0) {
			idleCounter = 0;
		}
		if (state == 0) {
			// Falling below the level bottom starts much the same death transition as die, without
			// changing the animation, and also stops vibration and resets the view.
			if (posY > Level.bottomY && transitionTimer == 0) {
				transitionTimer = 90;
				timer = 90;
				speedX = 0.0F;
				targetSpeedX = 0.0F;
				onGround = false;
				landingGrace = 0;
				engine.stopVibration();
				Config.stopEffects();
				Config.resetView();
				lives--;
				Level.restartPending = true;
				Config.playEffect(1);
			}
			// Off any ride or switch the target is dropped, and a ride that had started stops its
			// vibration here.
			if (!ridingLift && !ridingPlatform && !onSwitch) {
				targetIndex = -1;
				if (attached) {
					attached = false;
					engine.stopVibration();
				}
			} else {
				// A lift in motion (state not 0) carries the player by its velocity and vibrates
				// once as it departs; a parked lift pins the player to its startY.
				if (ridingLift) {
					if (Level.actors[targetIndex].state != 0) {
						if (liftWaiting) {
							liftWaiting = false;
							engine.vibrate(103);
						}
						posX += Level.actors[targetIndex].velocityX;
						posY += Level.actors[targetIndex].velocityY;
					} else {
						engine.stopVibration();
						liftWaiting = true;
						posY = Level.actors[targetIndex].startY;
					}
				}
				// In platform state 2 the player sinks by velocityY over Actor.speedDivisor until
				// the sprite's top passes the level bottom; then the player is hidden and the
				// platform set to state 4 with velocityY -4 and deactivated. Inactive platforms in
				// state 3 or 4 keep carrying the player; an active one holds it at startY.
				if (ridingPlatform) {
					if (Level.actors[targetIndex].state == 2) {
						if ((posY += Level.actors[targetIndex].velocityY
								/ Actor.speedDivisor)
								- current.getPivotY() > Level.bottomY) {
							visible = false;
							Level.actors[targetIndex].velocityY = -4.0F;
							Level.actors[targetIndex].state = 4;
							Level.actors[targetIndex].sprite.advance();
							Level.actors[targetIndex].active = false;
						}
					} else if (!Level.actors[targetIndex].active) {
						if (Level.actors[targetIndex].state == 3) {
							posY += Level.actors[targetIndex].velocityY
									/ Actor.speedDivisor;
						} else if (Level.actors[targetIndex].state == 4) {
							posY += Level.actors[targetIndex].velocityY;
						}
					} else {
						posY = Level.actors[targetIndex].startY;
					}
				}
			}
			applyMovement();
		} else if (state == 8) {
			// The lever pull ends when its animation finishes.
			if ((current.flags & 8) == 8) {
				state = 0;
				onSwitch = false;
				setMode(1);
			}
		} else if (state == 2) {
			// A death animation while on the launcher resets the launcher to its first sprite.
			if (mode == 9) {
				Level.actors[targetIndex].param = 0;
				Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[0];
				Level.actors[targetIndex].sprite.rewind();
				Level.actors[targetIndex].active = false;
			}
			// upper byte of param is the launcher phase, lower byte its power
			int phase = Level.actors[targetIndex].param >> 8;
			int power = Level.actors[targetIndex].param & 0xff;
			// Phase flow: moveUp sets phase 1, which moves here to 2 when the sprite finishes.
			// checkTriggers moves 2 to 3, then 3 to 4 if the landing probe passes. Phase 4
			// launches below. moveDown sets 5 from any phase under 4, which ends the ride here.
			if (phase == 1) {
				if ((Level.actors[targetIndex].sprite.flags & 8) != 0) {
					Level.actors[targetIndex].param = (short) (power | 0x200);
				}
			} else if (phase == 5) {
				if ((Level.actors[targetIndex].sprite.flags & 8) != 0) {
					Level.actors[targetIndex].param = 0;
					Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[0];
					Level.actors[targetIndex].sprite.rewind();
					Level.actors[targetIndex].active = false;
					state = 0;
					visible = true;
					setActionQueue(0);
				}
			} else if (phase == 4
					&& (Level.actors[targetIndex].sprites[1].flags & 8) != 0) {
				// jumpHeight in tiles: power 1 gives 4, and diagonal frames 1 and 3 scale it by
				// 10/14 in integer arithmetic (4 becomes 2) and turn the player toward the launch
				// side.
				int jumpHeight = power * 2 + 2;
				int halfWidth = Level.actors[targetIndex].sprite.getPivotX() >> 1;
				switch (Level.actors[targetIndex].sprite.currentFrame) {
				case 0:
				case 2:
					Level.actors[targetIndex].state = 0;
					posX = Level.actors[targetIndex].posX;
					break;
				case 1:
					Level.actors[targetIndex].state = 1;
					posX = Level.actors[targetIndex].posX - halfWidth;
					jumpHeight = jumpHeight * 10 / 14;
					if (faceRight) {
						faceRight = false;
					}
					break;
				case 3:
					Level.actors[targetIndex].state = 2;
					posX = halfWidth + Level.actors[targetIndex].posX;
					jumpHeight = jumpHeight * 10 / 14;
					if (!faceRight) {
						faceRight = true;
					}
					break;
				default:
					break;
				}
				// Solves for the take-off speed v that rises height pixels when speed drops by
				// scale each frame: v = (sqrt(scale² + 8·height·scale) − scale) / 2. With scale 1
				// and height 96, the discriminant is 769, the root about 27.7 and speedY about
				// −13.4.
				float gravity = -Level.scale;
				jumpHeight += 2;
				float height = jumpHeight * TileLoader.tileDataSize;
				float discriminant = gravity * gravity - height * gravity * 8.0F;
				float root;
				if (discriminant > 0.0F) {
					// Newton iteration for the square root
					root = discriminant;
					// The estimate starts at the discriminant itself and stops once the next one
					// is not smaller.
					while (true) {
						float next = (discriminant / root + root) / 2.0F;
						if (!(root > next)) {
							break;
						}
						root = next;
					}
				} else {
					root = 0.0F;
				}
				speedY = -(root + gravity) / 2.0F;
				// Horizontal speed that covers height pixels over about the rise time, 1 +
				// |speedY| / scale frames: in the example 96 / 14.4, about 6.7.
				float launchSpeed = height
						/ (1.0F - (speedY > 0.0F ? speedY : -speedY) / gravity);
				// The launcher state set from its frame picks the direction: 0 straight up, 1
				// left, 2 right.
				switch (Level.actors[targetIndex].state) {
				case 0:
					targetSpeedX = 0.0F;
					break;
				case 1:
					targetSpeedX = -launchSpeed;
					break;
				case 2:
					targetSpeedX = launchSpeed;
					break;
				default:
					break;
				}
				// Hands off to state 3: the launcher becomes inactive with param 1 (phase 0, power
				// 1), is kept in lastIndex so state 3 can reset its sprite, and bounceMode records
				// the direction.
				setMode(14);
				posY -= Level.actors[targetIndex].sprite.getPivotY();
				Level.actors[targetIndex].param = 1;
				Level.actors[targetIndex].active = false;
				lastIndex = targetIndex;
				bounceMode = Level.actors[targetIndex].state;
				targetIndex = -1;
				onGround = false;
				state = 3;
				springing = true;
				visible = true;
				setActionQueue(0);
			}
		} else if (state == 3) {
			// After a diagonal launch speedX gets a second easing step with landAccel on top of
			// the general one.
			switch (bounceMode) {
			case 1:
				speedX = landAccel * targetSpeedX + (1.0F - landAccel) * speedX;
				break;
			case 2:
				speedX = landAccel * targetSpeedX + (1.0F - landAccel) * speedX;
				break;
			default:
				break;
			}
			// At the top of the arc the launcher sprite is reset and free movement resumes.
			if (speedY >= 0.0F) {
				Level.actors[lastIndex].sprite = Level.actors[lastIndex].sprites[0];
				Level.actors[lastIndex].sprite.rewind();
				lastIndex = -1;
				state = 0;
			}
			applyMovement();
		} else if (state == 4) {
			if (transitionTimer == 0) {
				if (!onGround) {
					onGround = true;
				}
				if (bounceMode != 0) {
					bounceMode = 0;
				}
				// On a ladder posY moves by climbSpeed in climbDirection; going down stops
				// one pixel above the ladder's param.
				posY += climbSpeed * climbDirection;
				// Reaching the bottom ends the climb in free movement with speedY at scale so the
				// floor is found by the next applyMovement.
				if (climbDirection == 1
						&& posY > Level.actors[targetIndex].param - 1) {
					posY = Level.actors[targetIndex].param - 1;
					climbDirection = 0;
					state = 0;
					speedY = Level.scale;
					onGround = true;
					settleOnGround();
				}
			} else if (mode == 9 && current.currentFrame == 2) {
				state = 0;
				speedY = Level.scale;
			}
		} else if (state == 6) {
			// State 6 is the step at the ladder top: going up finishes into state 5 with the drop
			// animation; going down sets Level.velocityY to minus the LADDER_TOP height and places
			// the player that far below the ladder top to climb.
			if (climbDirection == -1) {
				state = 5;
				setMode(17);
			} else if (climbDirection == 1) {
				int topHeight = SpriteSheet
						.frameHeight(GameSetup.StringIds.LADDER_TOP);
				Level.velocityY = -topHeight;
				Level.easeStepY = 0;
				posY = topHeight + Level.actors[targetIndex].posY;
				state = 4;
			}
		} else if (state == 5) {
			// State 5 stands on the ladder top: up steps off into free movement at rest; down goes
			// back through state 6.
			if (climbDirection == -1) {
				climbDirection = 0;
				state = 0;
				speedX = 0.0F;
				targetSpeedX = 0.0F;
			} else if (climbDirection == 1) {
				state = 6;
				setMode(17);
			}
		} else if (state == 7) {
			int segmentHeight = SpriteSheet
					.frameHeight(GameSetup.StringIds.PIPE_SEGMENT);
			int endHeight = SpriteSheet.frameHeight(GameSetup.StringIds.PIPE_END);
			// The difference of the two insets decides how far from param2 the pipe's exit lies.
			int bodyInset = (SpriteSheet.frameWidth(GameSetup.StringIds.PIPE_BODY) >> 1)
					- GameSetup.config.pipeBodyOffset();
			int edgeInset = (SpriteSheet.frameWidth(GameSetup.StringIds.PIPE_EDGE) >> 1)
					- GameSetup.config.pipeEdgeOffset();
			// In a pipe, posY runs down by Actor.maxJumps to at most param + endHeight + segmentHeight.
			// While between the actor's posY and param, posX slides toward param2 and stops at the
			// inset edge. Once past that, the player is placed at the exit x and falls.
			if (posY - segmentHeight < Level.actors[targetIndex].param + endHeight) {
				if ((posY += Actor.maxJumps) > Level.actors[targetIndex].param
						+ endHeight + segmentHeight) {
					posY = endHeight + Level.actors[targetIndex].param
							+ segmentHeight;
				}
				if (posY - segmentHeight > Level.actors[targetIndex].posY
						&& posY - segmentHeight < Level.actors[targetIndex].param) {
					if (Level.actors[targetIndex].param2 < Level.actors[targetIndex].posX) {
						if ((posX -= Actor.maxJumps) < Level.actors[targetIndex].param2
								- bodyInset + edgeInset) {
							posX = Level.actors[targetIndex].param2 - bodyInset
									+ edgeInset;
						}
					} else if (Level.actors[targetIndex].param2 > Level.actors[targetIndex].posX
							&& (posX += Actor.maxJumps) > Level.actors[targetIndex].param2
									+ bodyInset - edgeInset) {
						posX = Level.actors[targetIndex].param2 + bodyInset
								- edgeInset;
					}
				}
			} else {
				if (Level.actors[targetIndex].param2 < Level.actors[targetIndex].posX) {
					posX = Level.actors[targetIndex].param2 - bodyInset + edgeInset;
				} else if (Level.actors[targetIndex].param2 > Level.actors[targetIndex].posX) {
					posX = Level.actors[targetIndex].param2 + bodyInset - edgeInset;
				} else {
					posX = Level.actors[targetIndex].param2;
				}
				onGround = false;
				speedY = Level.scale;
				visible = true;
				state = 0;
			}
		}
		// The frame the countdown reaches 1 returns 1 once; timer only counts down after that.
		if (transitionTimer > 1) {
			if (--transitionTimer == 1) {
				return 1;
			}
		} else if (timer > 0) {
			// blink while invulnerable
			if (!(state == 2 && Level.actors[targetIndex].param >> 8 != 0
					|| state == 7 || state == 1)) {
				if ((timer & 3) == 0) {
					visible = !visible;
				}
				if (timer == 1) {
					visible = true;
				}
			}
			timer--;
		}
		return 0;
	}

	/**
	 * Reacts to contact with the actor at index and returns 1 when the player died, 2 when the
	 * player was attached to or bounced by the actor, otherwise 0. fromAbove gates trap doors and
	 * lifts. Two blocks run in turn, each only in state 0 or 3.
	 */
	public static int checkObjectCollision(int index, boolean fromAbove) {
		// Hazards and pickups apply when free, or when the target is only a rope, pole or
		// activator.
		if ((state == 0 || state == 3)
				&& (targetIndex == -1
						|| isObjectOfType(targetIndex, ActorTypes.ROPE)
						|| isObjectOfType(targetIndex, ActorTypes.POLE)
						|| isObjectOfType(targetIndex, ActorTypes.ACTIVATOR))) {
			if (Level.actors[index].type == ActorTypes.ICICLE) {
				boolean landed;
				// Landing test: falling faster than scale, or at exactly scale (resting) with the
				// actor's posY less than 3 px below the player's.
				if (speedY >= 0.0F) {
					if (speedY == Level.scale
							&& Level.actors[index].posY - posY < 3.0F) {
						landed = true;
					} else if (speedY > Level.scale) {
						landed = true;
					} else {
						landed = false;
					}
				} else {
					landed = false;
				}
				if (landed && Level.actors[index].active) {
					die(8);
					engine.vibrate(75);
					probeY = posY = Level.actors[index].posY;
					return 1;
				}
			} else if (Level.actors[index].type == 127) {
				boolean landed;
				if (speedY >= 0.0F) {
					if (speedY == Level.scale
							&& Level.actors[index].posY - posY < 3.0F) {
						landed = true;
					} else if (speedY > Level.scale) {
						landed = true;
					} else {
						landed = false;
					}
				} else {
					landed = false;
				}
				// Same as an icicle, but ignored while the respawn timer runs.
				if (landed && Level.actors[index].active && timer == 0) {
					die(8);
					engine.vibrate(75);
					probeY = posY = Level.actors[index].posY;
					return 1;
				}
			} else if (Level.actors[index].type == ActorTypes.LAVA) {
				if (Level.actors[index].active) {
					// Lava clears cloak and spin and plays the swim death (mode 21).
					cloaked = false;
					spinTimer = 0;
					engine.vibrate(9);
					die(21);
					return 1;
				}
			} else if (Level.actors[index].type == ActorTypes.CLOCK_DOOR) {
				if (Level.actors[index].active && !hasKey) {
					hasKey = true;
					Level.actors[index].active = false;
				}
			} else if (Level.actors[index].type == ActorTypes.COLLECTIBLE) {
				// param selects the effect: -1 a cloak (not while cloaked or spinning), -2 adds
				// 360 spin frames (not while cloaked), 0 an extra life up to 3, and positive
				// values add that many points and count as a pickup.
				if (Level.actors[index].active) {
					if (Level.actors[index].param == -1 && !cloaked
							&& spinTimer == 0) {
						cloaked = true;
						Level.actors[index].active = false;
					}
					if (Level.actors[index].param == -2 && !cloaked) {
						spinTimer += 360;
						Level.actors[index].active = false;
					}
					if (Level.actors[index].param == 0) {
						if (lives < 3) {
							lives++;
						}
						Level.actors[index].active = false;
						Config.playEffect(11);
					}
					if (Level.actors[index].param > 0) {
						Level.actors[index].active = false;
						Level.pickupCount++;
						score += Level.actors[index].param;
						Config.playEffect(0);
					}
				}
			} else if (Level.actors[index].type == ActorTypes.TRANSFORMING_ACTOR) {
				// Comparing with the secondary sprite keeps a bursting bubble from being collected twice;
				// the time left is capped at the time limit.
				if (Level.actors[index].active
						&& Level.actors[index].sprite != Level.actors[index]
								.getSecondarySprite()) {
					Log.d("################", "AIR BUBBLE::Found.......");
					Level.timeLeft += 15;
					Level.actors[index].sprite = Level.actors[index].getSecondarySprite();
					Level.actors[index].sprite.seek(0);
					Level.actors[index].sprite.resume();
					if (Level.timeLeft > Level.timeLimit) {
						Level.timeLeft = Level.timeLimit;
					}
				}
			} else if (Level.actors[index].type == ActorTypes.GATE
					&& Level.actors[index].active
					&& Level.actors[index].param != 1) {
				engine.vibrate(82);
				Level.spawnX = (int) Level.actors[index].posX;
				Level.spawnY = (int) (Level.actors[index].posY - Level.actors[index].sprite
						.getFrameHeight() / 4);
				int length = Level.actors.length;
				for (int other = 0; other < length; other++) {
					if (Level.actors[other].type == ActorTypes.GATE) {
						Level.actors[other].param = 0;
						Level.actors[other].sprite.seek(0);
						Level.actors[other].sprite.flags |= 4;
					}
				}
				Level.actors[index].param = 1;
				Level.actors[index].sprite.seek(0);
				Level.actors[index].sprite.flags &= ~4;
			}
		}
		// Movement objects apply when free, when the touched actor is not a lever, or while on a
		// rope.
		if ((state == 0 || state == 3)
				&& (targetIndex == -1
						|| !isObjectOfType(index, ActorTypes.LEVER)
						|| isObjectOfType(targetIndex, ActorTypes.ROPE))) {
			if (Level.actors[index].type == ActorTypes.TRAP_DOOR) {
				// Each contact from above advances the door sprite and holds the player on top
				// with one step of landing grace; the bounce fires on the frame that sprite
				// finishes.
				if (transitionTimer == 0 && fromAbove) {
					Level.actors[index].sprite.advance();
					probeY = posY = Level.actors[index].posY
							- Level.actors[index].sprite.getPivotY();
					landingGrace = 1;
					engine.vibrate(11);
					grabbing = true;
					if ((Level.actors[index].sprite.flags & 8) != 0) {
						if (mode == 5) {
							runDistance = 0.0F;
						}
						changingState = true;
						setMode(4);
						current.seek(0);
						onGround = true;
						bounceMode = 0;
						// jumpUp sees onGround and starts the jump itself: speedY becomes
						// -gravityCap and runDistance loses two tiles, which the next line adds
						// back.
						jumpUp();
						runDistance += TileLoader.tileDataSize << 1;
						speedX = 0.0F;
						targetSpeedX = 0.0F;
						// With key 1153 held the fall distance strengthens the bounce, capped at
						// twice gravityCap: with runDistance 100 and a jumpDivisor of 10, speedY
						// goes from -24 to -34. Otherwise speedY is clamped between -2 gravityCap
						// and -gravityCap.
						if (Config.isKeyDown(1153)) {
							if ((speedY -= runDistance
									/ GameSetup.config.jumpDivisor()) < -(gravityCap * 2.0F)) {
								speedY = -(gravityCap * 2.0F);
							}
						} else {
							if (runDistance < TileLoader.tileDataSize) {
								speedY = -gravityCap;
							} else {
								speedY += runDistance
										/ GameSetup.config.jumpDivisor();
							}
							if (speedY > -gravityCap) {
								speedY = -gravityCap;
							}
							if (speedY < -(gravityCap * 2.0F)) {
								speedY = -(gravityCap * 2.0F);
							}
						}
						// runDistance is cleared and the door rewound so the next contact starts a
						// new cycle.
						runDistance = 0.0F;
						Level.actors[index].sprite.rewind();
						Config.playEffect(8);
					}
					return 2;
				}
			} else if (Level.actors[index].type != ActorTypes.GEYSER
					&& Level.actors[index].type != ActorTypes.ROPE
					&& Level.actors[index].type != ActorTypes.FALLING_ICICLE
					&& Level.actors[index].type != ActorTypes.LEVER
					&& Level.actors[index].type != ActorTypes.SLANTED_ROPE) {
				if (Level.actors[index].type == ActorTypes.POLE) {
					// A pole is ridden as a platform when the player is not already on one and not
					// rising; joining mid-move places the player at the pole's current offset, and
					// the pole's state becomes 1.
					if (!ridingPlatform && speedY >= 0.0F) {
						targetIndex = index;
						engine.vibrate(103);
						attached = true;
						ridingPlatform = true;
						onGround = true;
						bounceMode = 0;
						if (Level.actors[targetIndex].state != 4
								&& Level.actors[targetIndex].state != 0) {
							posY = Level.actors[targetIndex].startY
									+ Level.actors[targetIndex].velocityY
									/ Actor.speedDivisor;
						} else {
							posY = Level.actors[targetIndex].startY;
						}
						Level.actors[targetIndex].state = 1;
						return 2;
					}
				} else if (Level.actors[index].type != ActorTypes.MOVING_PLATFORM
						&& Level.actors[index].type != ActorTypes.MOVING_X
						&& Level.actors[index].type != ActorTypes.MOVING_Y) {
					if (Level.actors[index].type == ActorTypes.PORTAL
							&& hasKey) {
						targetX = Level.actors[index].posX;
						targetY = Level.actors[index].posY;
						reachedExit = true;
						engine.vibrate(104);
					}
				} else if (!ridingLift && speedY >= 0.0F && fromAbove) {
					targetIndex = index;
					engine.vibrate(103);
					attached = true;
					ridingLift = true;
					liftWaiting = false;
					onGround = true;
					bounceMode = 0;
					if (Level.actors[targetIndex].state != 0) {
						posY = Level.actors[targetIndex].startY
								+ Level.actors[targetIndex].velocityY;
					} else {
						posY = Level.actors[targetIndex].startY;
					}
					return 2;
				}
			} else {
				// Geysers, ropes, falling icicles, levers and slanted ropes become the target for
				// later input; a slanted rope also hides the player and enters the pipe state at
				// its position, and an unused lever (param 0) sets onSwitch.
				if (Level.actors[index].type == ActorTypes.SLANTED_ROPE) {
					visible = false;
					state = 7;
					posX = Level.actors[index].posX;
					posY = Level.actors[index].posY;
					speedX = 0.0F;
					targetSpeedX = 0.0F;
				}
				targetIndex = index;
				if (Level.actors[targetIndex].type == ActorTypes.LEVER
						&& Level.actors[targetIndex].param == 0) {
					onSwitch = true;
				}
			}
		}
		return 0;
	}

	/**
	 * Kills with mode 8 when the player lands on actor, using the icicle landing test, unless the
	 * respawn timer runs; unlike checkObjectCollision it does not move the player. Returns 1 on
	 * death, otherwise 0.
	 */
	public static int checkDeadlyLanding(Actor actor) {
		boolean landed;
		if (speedY >= 0.0F) {
			if (speedY == Level.scale && actor.posY - posY < 3.0F) {
				landed = true;
			} else if (speedY > Level.scale) {
				landed = true;
			} else {
				landed = false;
			}
		} else {
			landed = false;
		}
		if (landed && actor.active && timer == 0) {
			die(8);
			engine.vibrate(75);
			return 1;
		}
		return 0;
	}

	/**
	 * Starts the death transition with animation deathMode. Calls during a running transition are
	 * ignored, so overlapping hits cost one life. changingState is forced on around setMode and
	 * left false afterwards.
	 */
	public static void die(int deathMode) {
		if (transitionTimer == 0) {
			changingState = true;
			setMode(deathMode);
			changingState = false;
			Config.stopEffects();
			// A mode 9 death keeps the current visibility.
			if (mode != 9) {
				visible = true;
			}
			if (mode == 8) {
				Config.playEffect(9);
			}
			transitionTimer = 90;
			timer = 90;
			speedY = 0.0F;
			speedX = 0.0F;
			targetSpeedX = 0.0F;
			landingGrace = 0;
			lives--;
			Level.restartPending = true;
			Config.playEffect(1);
		}
	}

	/**
	 * Draws the player at posX, posY offset by the camera and 5 px down, or the pipe pieces while
	 * hidden in state 7, then steps the actionQueue cooldown once per call.
	 */
	public static void draw(Graphics g, int offsetX, int offsetY) {
		if (visible) {
			if (current != null) {
				AnimationPlayer cloak;
				if (cloaked) {
					cloak = cloakSprite;
				} else {
					cloak = null;
				}
				AnimationPlayer spark;
				// In the last 90 spin frames the spark is dropped on one tick in four, so it
				// flickers.
				if (spinTimer > 0) {
					spark = faceRight ? sparkRight : sparkLeft;
					if (spinTimer <= 90 && (frameTick & 3) == 3) {
						spark = null;
					}
				} else {
					spark = null;
				}
				if (cloak == null && spark == null) {
					// The last frame of the swim death adds the overlay sprite.
					if (mode == 21
							&& current.currentFrame == current.getFrameCount() - 1) {
						current.drawOverlay(g, (int) posX - offsetX, (int) posY
								+ 5 - offsetY, overlaySprite, null);
					} else {
						current.draw(g, (int) posX - offsetX, (int) posY + 5
								- offsetY);
					}
				} else {
					current.drawLinked(g, (int) posX - offsetX, (int) posY + 5
							- offsetY, cloak, spark);
				}
			}
		} else if (state == 7) {
			int endHeight = SpriteSheet.frameHeight(GameSetup.StringIds.PIPE_END);
			int segmentHeight = SpriteSheet
					.frameHeight(GameSetup.StringIds.PIPE_SEGMENT);
			int segmentWidth = SpriteSheet
					.frameWidth(GameSetup.StringIds.PIPE_SEGMENT);
			int bodyInset = (SpriteSheet.frameWidth(GameSetup.StringIds.PIPE_BODY) >> 1)
					- GameSetup.config.pipeBodyOffset();
			int edgeInset = (SpriteSheet.frameWidth(GameSetup.StringIds.PIPE_EDGE) >> 1)
					- GameSetup.config.pipeEdgeOffset();
			// topVisible is the part of the entry segment not yet passed; it is drawn shifted by
			// the insets, opposite to the exit side.
			int topVisible = (int) (segmentHeight - ((int) posY
					- Level.actors[targetIndex].posY + endHeight));
			if (topVisible > 0) {
				int pipeX = (int) Level.actors[targetIndex].posX;
				if (Level.actors[targetIndex].param2 < pipeX) {
					pipeX = pipeX + bodyInset - edgeInset;
				} else if (Level.actors[targetIndex].param2 > pipeX) {
					pipeX = pipeX - bodyInset + edgeInset;
				}
				SpriteSheet.drawFrameAt(g, pipeX - offsetX, (int) posY
						- segmentHeight - offsetY, segmentWidth, topVisible,
						GameSetup.StringIds.PIPE_SEGMENT, 33);
			}
			// bottomVisible is how far the player has gone past param plus endHeight, capped at
			// one segment height, and sets how many rows of the segment are drawn at the exit.
			int bottomVisible = (int) posY - Level.actors[targetIndex].param
					- endHeight;
			if (bottomVisible > 0) {
				if (bottomVisible <= segmentHeight) {
					segmentHeight = bottomVisible;
				}
				int exitX = Level.actors[targetIndex].param2;
				if (exitX < Level.actors[targetIndex].posX) {
					exitX = exitX - bodyInset + edgeInset;
				} else if (exitX > Level.actors[targetIndex].posX) {
					exitX = exitX + bodyInset - edgeInset;
				}
				int drawX = exitX - offsetX - (segmentWidth >> 1);
				int drawY = Level.actors[targetIndex].param + endHeight - offsetY;
				SpriteFrame frame = SpriteSheet.frames[GameSetup.StringIds.PIPE_SEGMENT];
				Config.resetClip(g);
				g.drawRegion(SpriteSheet.images[frame.image], drawX, drawY,
						frame.srcX, frame.srcY - frame.height + segmentHeight,
						segmentWidth, segmentHeight);
			}
		}
		// When the cooldown reaches 1 the queue moves to the next filled slot, or wraps to 0 and
		// restarts the idle count; 0 and -1 leave it alone.
		if (actionCooldown > 0) {
			if (actionCooldown == 1) {
				if (queueIndex + 1 < actionQueue.length
						&& actionQueue[queueIndex + 1] != -1) {
					queueIndex++;
				} else {
					queueIndex = 0;
					idleCounter = 0;
				}
			}
			actionCooldown--;
		}
	}

	/**
	 * False for -1 or any out-of-range index, so it can be called on targetIndex and lastIndex
	 * when they are unset.
	 */
	private static boolean isObjectOfType(int index, int type) {
		return index >= 0 && index < Level.actors.length
				&& Level.actors[index].type == type;
	}

	/**
	 * Prepares a new life at Level.spawnX and spawnY: clears motion, rides, cloak, spin and
	 * targets, selects mode 1 and resets the action queue. timer, lives and score are kept, so a
	 * respawn after death still blinks and plays effect 5. setMode(1) takes effect only if mode is
	 * not already 1.
	 */
	public static boolean init(GameEngine gameEngine) {
		graphics = gameEngine.getGraphics();
		visible = true;
		state = 0;
		frameTick = 0;
		posX = Level.spawnX;
		posY = Level.spawnY;
		probeX = posX;
		probeY = posY;
		targetX = 0.0F;
		targetY = 0.0F;
		cloaked = false;
		spinTimer = 0;
		reachedExit = false;
		onSwitch = false;
		speedX = 0.0F;
		targetSpeedX = 0.0F;
		speedY = 0.0F;
		onGround = false;
		ridingLift = false;
		ridingPlatform = false;
		grabbing = false;
		springing = false;
		bounceMode = 0;
		runDistance = 0.0F;
		transitionTimer = 0;
		changingState = true;
		setMode(1);
		targetIndex = -1;
		lastIndex = -1;
		Config.resetView();
		if (timer > 0) {
			Config.playEffect(5);
		}
		portalClosed = false;
		setActionQueue(0);
		return true;
	}

	/**
	 * Tests the trial position probeX, probeY. A foot box, footHalfWidth to each side and half the
	 * sprite tall, goes to Level.probeVertical, and any step it returns is applied to probeY and
	 * posY at once. A body box, bodyHalfWidth wide and full height, goes to Level.collideActors.
	 * Returns true only when the tile probe gave a non-sentinel step of 0 or less and the actor
	 * contact is neither 1 nor 2.
	 */
	private static boolean isClear(boolean left, boolean right, boolean up,
			boolean down) {

		boolean grounded = false;

		int actorRadius = GameSetup.config.bodyHalfWidth();

		int actorHeight = current.getPivotY();

		int actorHalfH = (actorHeight / 2);

		int tileRadius = GameSetup.config.footHalfWidth();

		int aLeft = ((int) probeX) - tileRadius;

		int aTop = ((int) probeY) - actorHalfH;

		int aRight = ((int) probeX) + tileRadius;

		int aBottom = (int) probeY;

		int bLeft = ((int) probeX) - actorRadius;

		int bTop = ((int) probeY) - actorHeight;

		int bRight = ((int) probeX) + actorRadius;

		int bBottom = (int) probeY;

		int stepY = Level.probeVertical(aLeft, aTop, aRight, aBottom, left,
				right, up, down);

		// probeVertical returns -252645136 as a sentinel
		if (stepY != -252645136) {

			if (stepY != 0) {
				probeY += stepY;
				posY = probeY;
			}

			// A positive step still moves the player but reports the position as not clear.
			grounded = stepY <= 0;

		}

		int contact = Level.collideActors(bLeft, bTop, bRight, bBottom, left, up);

		if (contact == 1) {
			return false;
		} else if (contact == 2) {
			return false;
		}

		return grounded;
	}

	public static void stopHorizontal() {
		speedX = targetSpeedX = 0;
	}

	/**
	 * Adds points for bonus kind actor: 0 gives 750, 1 gives 300, 2 gives 150, 3 gives 450, 4
	 * gives 50, others nothing. A cloak is consumed with its own effect and vibration, and the
	 * points are added either way.
	 */
	public static void addBonus(byte actor) {

		if (cloaked) {
			cloaked = false;

			Config.playEffect(3);

			engine.vibrate(74);
		} else {

			Config.playEffect(2);

			engine.vibrate(80);
		}

		switch (actor) {
		case 0:
			score += 750;
			break;
		case 1:
			score += 300;
			break;
		case 2:
			score += 150;
			break;
		case 3:
			score += 450;
			break;
		case 4:
			score += 50;
			break;
		default:
			break;
		}
	}

	/**
	 * Switches the animation. It does nothing unless changingState is true and mode differs, so
	 * callers set mode to 0 first to replay mode 4. Cases that break rewind the new sprite at the
	 * end; cases that return keep the position set there. The parameter shadows the field, hence
	 * PlayerController.mode.
	 */
	public static void setMode(int mode) {
		if (changingState && PlayerController.mode != mode) {
			PlayerController.mode = mode;

			switch (mode) {

			case 1:
				// While cloaked or spinning, mode 1 uses a run sprite held at frame 0 with flag 4.
				if (!cloaked && spinTimer <= 0) {
					if (faceRight) {
						current = idleLeft;
					} else
						current = idleRight;

					current.flags &= ~4;
				} else {

					if (faceRight) {
						current = runLeft;
					} else
						current = runRight;
					current.seek(0);
					current.flags |= 4;
					return;

				}
				break;
			case 3:
				if (faceRight) {
					current = runLeft;
				} else
					current = runRight;

				current.flags &= ~4;
				return;

			case 4:

				if (faceRight) {
					current = crouchRight;
				} else
					current = crouchLeft;

				// The crouch sprite restarts only on the ground; jumps clear onGround first, so
				// they keep its frame.
				if (onGround) {
					current.seek(0);
					current.flags &= ~4;
				}
				return;
			case 5:

				current = climbSprite;
				return;
			case 6:

				current = hurtSprite;
				break;
			case 7:

				current = spinSprite;
				break;

			case 8:

				current = bounceSprite;
				break;
			case 9:
				current = deathSprite;
				break;

			case 10:

				current = pushSprite;

				// Flag 2 is set when facing left and cleared when facing right.
				if (!faceRight) {
					current.flags |= 2;
				} else {
					current.flags &= ~2;
				}

				current.rewind();
				return;

			case 11:
				current = dizzySprite;

				current.flags &= ~2;
				break;
			case 12:

				current = dizzySprite;

				current.flags |= 2;
				break;
			case 13:
				if (faceRight) {
					current = ropeRight;
				} else
					current = ropeLeft;
				current.rewind();

				current.flags |= 4;
				return;

			case 14:

				current = jumpSprite;
				current.resume();
				return;
			case 15:
				current = bubbleSprite;

				current.resume();
				return;
			case 16:
				current = bubbleSprite;

				current.flags |= 4;
				return;
			case 17:
				current = dropSprite;

				current.resume();
				return;
			case 18:

				if (faceRight) {
					current = ropeRight;
				} else
					current = ropeLeft;

				break;
			case 19:

				current = slideSprite;

				current.flags &= ~2;
				break;
			case 20:

				current = exitSprite;
				break;
			case 21:

				if (faceRight) {
					current = swimRight;
				} else
					current = swimLeft;
				current.rewind();
				return;
			default:
				return;
			}

			current.rewind();
		}
	}

	/**
	 * Starts a new game: 3 lives, no score and no respawn timer.
	 */
	public static void reset() {

		lives = 3;
		score = 0;
		timer = 0;
	}

	/**
	 * Brakes the player: in state 0 it drops horizontal intent and cuts a rising jump short; on a
	 * ladder it stops the climb.
	 */
	public static void settleOnGround() {

		if (state == 0) {

			// Standing free, targetSpeedX is cleared; during a death transition speedX is cleared
			// too.
			if (onGround && !grabbing && !ridingLift && !ridingPlatform) {
				if (transitionTimer > 0) {
					speedX = 0;
				}
				targetSpeedX = 0;
			} else

			{
				// While attached, targetSpeedX survives until skidTimer, set by the last move,
				// runs out.
				if ((grabbing || ridingLift || ridingPlatform)
						&& skidTimer <= 0) {
					targetSpeedX = 0;

				}

			}
			if (!grabbing && onGround) {
				speedY = 0;
			} else if (!grabbing && !onGround && speedY < 0) {
				speedY = speedY / 2;

				if (speedY < 0 && speedY > -0.01f) {
					speedY = 0;
				}

			}
		} else if (state == 4) {
			climbDirection = 0;
			setMode(16);
		}

	}

	/**
	 * Loads one of four fixed sequences into actionQueue, -1 filling unused slots, and restarts
	 * the index, cooldown and idle count; an unknown type keeps the slots but still resets the
	 * counters.
	 */
	private static void setActionQueue(int type) {
		switch (type) {
		case 0:
			actionQueue[0] = 34;
			actionQueue[1] = -1;
			actionQueue[2] = -1;
			break;
		case 1:
			actionQueue[0] = 35;
			actionQueue[1] = 36;
			actionQueue[2] = 40;
			break;
		case 2:
			actionQueue[0] = 37;
			actionQueue[1] = 38;
			actionQueue[2] = 40;
			break;
		case 3:
			actionQueue[0] = 39;
			actionQueue[1] = 40;
			actionQueue[2] = -1;
			break;
		default:
			break;
		}
		queueIndex = 0;
		actionCooldown = 0;
		idleCounter = 0;
	}

	/**
	 * Handles left input by state: walking, or steering in the air, when free; sliding the
	 * launcher in phase 2; or jumping off a ladder while key 1024 is held. moveRight mirrors it.
	 */
	public static void moveLeft() {
		if (state == 0) {
			// Ignored during a death transition, while turning (mode 10) or in a too-long fall
			// (mode 5).
			if (transitionTimer != 0 || mode == 10 || mode == 5) {
				return;
			}
			if (bounceMode != 0) {
				bounceMode = 0;
			}
			if (onGround) {
				targetSpeedX = -walkSpeed;
				skidTimer = 3;
				// Turning on the ground plays the turn animation (mode 10), which becomes running
				// when it finishes.
				if (faceRight) {

					faceRight = false;
					setMode(10);

				} else {

					setMode(3);
				}
			} else {
				// In the air, reversing replays mode 4; mode is cleared so setMode does not skip
				// it.
				if (mode == 4 || !onGround) {
					targetSpeedX = -walkSpeed;
					skidTimer = 3;
					if (faceRight) {

						faceRight = false;
						mode = 0;
						setMode(4);

					}
				}
			}
		} else if (state == 2) {

			// In phase 2 the launcher and player slide half walkSpeed per call when isClear passes
			// at the launcher; the second isClear, at the launcher's leading edge, is used for its
			// effect on probeY and posY, and its result is not read.
			if (Level.actors[targetIndex].param >> 8 == 2) {

				probeY = Level.actors[targetIndex].posY;
				if (isClear(false, false, false, false)) {

					probeY += 1;
					posX -= walkSpeed / 2;

					Level.actors[targetIndex].posX -= walkSpeed / 2;

					probeX = Level.actors[targetIndex].posX
							- (Level.actors[targetIndex].sprite
									.getPivotX() >> 1);
					isClear(true, false, true, true);

				}


				// Input restarts the actionQueue idle timing.
				queueIndex = 0;
				idleCounter = 0;
				actionCooldown = 0;

			}

		} else if (state == 4) {
			if (Config.isKeyDown(1024)) {

				climbDirection = 0;
				state = 0;
				jumpLeft();
			}

		}

	}

	public static void moveRight() {
		if (state == 0) {
			if (transitionTimer != 0 || mode == 10 || mode == 5) {
				return;
			}
			if (bounceMode != 0) {
				bounceMode = 0;
			}
			if (onGround) {
				targetSpeedX = walkSpeed;
				skidTimer = 3;
				if (!faceRight) {

					faceRight = true;

					setMode(10);

				} else {

					setMode(3);
				}
			} else {
				if (mode == 4 || !onGround) {
					targetSpeedX = walkSpeed;
					skidTimer = 3;
					if (!faceRight) {

						faceRight = true;
						mode = 0;
						setMode(4);

					}
				}
			}
		}

		else if (state == 2) {

			if (Level.actors[targetIndex].param >> 8 == 2) {
				probeY = Level.actors[targetIndex].posY;
				if (isClear(false, true, false, false)) {

					probeY += 1;
					posX += walkSpeed / 2;

					Level.actors[targetIndex].posX += walkSpeed / 2;

					probeX = Level.actors[targetIndex].posX
							+ (Level.actors[targetIndex].sprite
									.getPivotX() >> 1);
					isClear(true, false, true, true);

				}

				queueIndex = 0;
				idleCounter = 0;
				actionCooldown = 0;
			}

		} else if (state == 4) {
			if (Config.isKeyDown(1024)) {

				climbDirection = 0;
				state = 0;
				jumpRight();
			}

		}
	}

	public static void moveDown() {
		if (state == 0) {

			if (transitionTimer != 0) {
				return;
			}
			// Off a rope, or at its bottom, down only brakes.
			if (!(isObjectOfType(targetIndex, ActorTypes.ROPE) && posY < Level.actors[targetIndex].param - 1)) {
				settleOnGround();
				return;
			}

			state = 4;
			runDistance = 0;
			grabbing = false;
			ridingPlatform = false;
			ridingLift = false;

			// align to the ladder
			if (posX != Level.actors[targetIndex].posX) {

				// The offset goes to Level.velocityX with easeStepX reset before posX snaps to the
				// rope.
				Level.velocityX = (posX - Level.actors[targetIndex].posX);
				Level.easeStepX = 0;
				posX = Level.actors[targetIndex].posX;
			}

			// At or above the ladder's posY the player enters state 5 with climbDirection 1 instead of
			// climbing.
			if (posY <= Level.actors[targetIndex].posY) {
				climbDirection = 1;
				state = 5;
			} else
				setMode(15);

		}

		else if (state == 2) {

			int phase = Level.actors[targetIndex].param >> 8;
			int power = Level.actors[targetIndex].param & 0xFF;

			// Before launch, down cancels into phase 5 with sprites[4]; if the launcher had
			// started (phase above 0) that sprite is rewound with flag 2 to play, otherwise flag 8
			// marks it finished so update ends the ride next frame.
			if (phase < 4) {
				Level.actors[targetIndex].param = (short) (power | 0x500);

				Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[4];

				if (phase > 0) {
					Level.actors[targetIndex].sprite.flags |= 2;

					Level.actors[targetIndex].sprite.rewind();
				} else {

					Level.actors[targetIndex].sprite.flags |= 8;
					Level.actors[targetIndex].sprite.flags |= 4;
				}
			}

			// -1 parks the actionQueue cooldown.
			actionCooldown = -1;
		} else if (state == 4) {

			// On a ladder, down climbs down.
			climbDirection = 1;

			setMode(15);
		}
	}

	public static void moveUp() {
		if (state == 0) {

			if (transitionTimer != 0) {
				return;
			}

			// Up starts a climb only on a rope and below its top.
			if (!isObjectOfType(targetIndex, ActorTypes.ROPE)
					|| posY <= Level.actors[targetIndex].posY)
				return;

			state = 4;
			runDistance = 0;
			grabbing = false;
			ridingPlatform = false;
			ridingLift = false;

			// align to the ladder
			if (posX != Level.actors[targetIndex].posX) {

				Level.velocityX = (posX - Level.actors[targetIndex].posX);
				Level.easeStepX = 0;
				posX = Level.actors[targetIndex].posX;

			}

			// The climb sprite may differ in height; posY moves up by the absolute difference, for
			// example pivots 40 then 32 lift it 8 px.
			int oldHeight = current.getPivotY();
			setMode(15);

			int newHeight = current.getPivotY();
			int modifier = oldHeight - newHeight > 0 ? (oldHeight - newHeight)
					: -(oldHeight - newHeight);

			posY -= modifier;
		} else if (state == 2) {

			int phase = Level.actors[targetIndex].param >> 8;
			int power = Level.actors[targetIndex].param & 0xFF;

			// Phase 0 becomes phase 1 with sprites[4] playing, and update moves it to phase 2 when
			// that finishes. The player is hidden while on the launcher.
			if (phase == 0) {
				Level.actors[targetIndex].param = (short) (power | 0x100);
				Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[4];
				Level.actors[targetIndex].sprite.flags &= ~6;
				Level.actors[targetIndex].sprite.rewind();

			}
			visible = false;
			setActionQueue(2);

		} else if (state == 4) {

			climbDirection = -1;

			int waistHeight = SpriteSheet
					.frameHeight(GameSetup.StringIds.LADDER_TOP);

			// Within the LADDER_TOP height of the top, the player is placed 2 px above it and
			// enters state 6, and the shift goes to Level.velocityY.
			if (posY <= waistHeight + Level.actors[targetIndex].posY) {

				Level.velocityY = (posY - Level.actors[targetIndex].posY)
						+ 2;
				Level.easeStepY = 0;
				posY = Level.actors[targetIndex].posY - 2;
				state = 6;

				speedY = Level.scale;
				onGround = true;
			} else {
				setMode(15);
			}

		}
	}

	/**
	 * Starts a vertical jump from the ground, or replays the jump pose in the air; on a ladder it
	 * jumps off sideways when key 520 or key 4 is held.
	 */
	public static void jumpUp() {
		if (state == 0) {

			if (transitionTimer != 0 || mode == 5) {
				return;
			}
			if (onGround) {
				onGround = false;
				// Take-off at -gravityCap, with two tiles taken from runDistance.
				speedY = -gravityCap;
				changingState = true;
				runDistance -= (TileLoader.tileDataSize << 1);
				setMode(4);
			} else {
				mode = 0;
				setMode(4);
			}
		} else if (state == 4) {

			if (Config.isKeyDown(520)) {
				climbDirection = 0;
				state = 0;
				jumpLeft();
			} else if (Config.isKeyDown(4)) {
				climbDirection = 0;
				state = 0;
				jumpRight();
			}

		}
	}

	/**
	 * Jumps with horizontal target jumpSpeed, facing right; in the air it only steers. From a
	 * ladder it first leaves state 4, so the recursive call takes the state 0 branch.
	 */
	public static void jumpRight() {
		if (state == 0) {

			if (transitionTimer != 0 || mode == 5) {
				return;
			}
			if (onGround) {
				onGround = false;
				speedY = -gravityCap;
				changingState = true;
				runDistance -= (TileLoader.tileDataSize << 1);
				faceRight = true;
				targetSpeedX = jumpSpeed;

				setMode(4);
			} else {
				targetSpeedX = jumpSpeed;
				faceRight = true;
				mode = 0;
				setMode(4);
			}
		} else if (state == 4) {

			climbDirection = 0;
			state = 0;
			jumpRight();
		}
	}

	/**
	 * Mirror of jumpRight toward the left.
	 */
	public static void jumpLeft() {
		if (state == 0) {

			if (transitionTimer != 0 || mode == 5) {
				return;
			}
			if (onGround) {
				onGround = false;
				speedY = -gravityCap;
				changingState = true;
				runDistance -= (TileLoader.tileDataSize << 1);
				faceRight = false;
				targetSpeedX = -jumpSpeed;

				setMode(4);
			} else {
				targetSpeedX = -jumpSpeed;
				faceRight = false;
				mode = 0;
				setMode(4);

			}
		} else if (state == 4) {

			climbDirection = 0;
			state = 0;
			jumpLeft();
		}
	}

	/**
	 * Acts on the current target: hops between FALLING_ICICLE actors, pulls a lever, or drives a
	 * geyser launcher through its phases. Nothing happens during a death transition.
	 */
	public static void checkTriggers()

	{

		if (transitionTimer != 0)
			return;

		if (isObjectOfType(targetIndex, ActorTypes.FALLING_ICICLE)) {

			// The destination is the actor Level.findNextActorIndex returns for the upper byte of
			// this one's param.
			lastIndex = Level
					.findNextActorIndex(Level.actors[targetIndex].param >> 8);

			if (mode == 11 || mode == 12) {
				return;
			}

			// The hop starts only when that destination is also a FALLING_ICICLE; update moves the
			// player there when mode 11 finishes.
			if (isObjectOfType(lastIndex, ActorTypes.FALLING_ICICLE)) {

				settleOnGround();

				posX = Level.actors[targetIndex].posX;
				posY = Level.actors[targetIndex].posY;

				probeX = posX;
				probeY = posY;

				state = 1;

				visible = true;
				changingState = true;
				Config.playEffect(10);

				setMode(11);
			}

		} else if (isObjectOfType(targetIndex, ActorTypes.LEVER)) {

			// An unused lever (param 0) is pulled once: state 8 and param 1, and when param2 is an
			// index above 0 inside the actor array, that actor's param2 becomes 1.
			if (Level.actors[targetIndex].param == 0 && state == 0) {

				state = 8;
				Level.actors[targetIndex].sprite.rewind();
				
					Level.actors[targetIndex].param = 1;
					setMode(18);
					short trigger = Level.actors[targetIndex].param2;

					if (trigger > 0 && trigger < Level.actors.length) {
						engine.vibrate(121);
						Level.actors[trigger].param2 = 1;
					}
				
				current.rewind();
			}

		} else if (isObjectOfType(targetIndex, ActorTypes.GEYSER)) {

			// Stepping on starts phase 0 with power 1 and the launcher active.
			if (state == 0) {
				state = 2;
				Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[0];
				Level.actors[targetIndex].sprite.rewind();
				Level.actors[targetIndex].active = true;
				Level.actors[targetIndex].param = 1;

				setMode(13);
				setActionQueue(1);

			}

			else if (state == 2) {

				int phase = Level.actors[targetIndex].param >> 8;
				int power = Level.actors[targetIndex].param & 0xFF;

				// Each press in phase 0 raises power, wrapping 5 to 1: power 5 becomes 6, which
				// exceeds 5, so the low byte is cleared and incremented to 1.
				if (phase == 0) {

					if ((++Level.actors[targetIndex].param & 0xFF) > 5) {

						Level.actors[targetIndex].param &= 0xFF00;

						Level.actors[targetIndex].param++;
					}
					current.flags &= ~4;

					queueIndex = 0;
					idleCounter = 0;
					actionCooldown = 0;
				}

				else if (phase == 2) {

					// Phase 2, reached once the moveUp animation ends, advances to 3.
					Level.actors[targetIndex].param = (short) (power | 0x300);

					Level.actors[targetIndex].sprite = Level.actors[targetIndex].sprites[0];

					Level.actors[targetIndex].sprite.rewind();
					setActionQueue(3);

				} else if (phase == 3) {

					int halfWidth = Level.actors[targetIndex].sprite
							.getPivotX() >> 1;

					boolean towardsRight = false;

					// Diagonal frames shift landingX by half the launcher's pivot width.
					int landingX = (int) Level.actors[targetIndex].posX;
					int landingBottom = (int) posY
							- Level.actors[targetIndex].sprite.getPivotY();

					switch (Level.actors[targetIndex].sprite.currentFrame) {

					case 0:
					case 2:
						break;
					case 1:
						landingX -= halfWidth;
						break;
					case 3:
						landingX += halfWidth;
						towardsRight = true;
						break;
					}

					int landingHalfWidth = GameSetup.config.landingHalfWidth();
					// probe the landing area before launching
					if (Level.probeVertical(landingX - landingHalfWidth, landingBottom
							- jumpSprite.getFrameHeight(), landingX
							+ landingHalfWidth, landingBottom, true, towardsRight, false,
							false) != -252645136) {

						Config.playEffect(7);

						// Phase 4 rewinds sprites 1 to 3; update launches once sprites[1]
						// finishes, and -1 parks the actionQueue cooldown.
						Level.actors[targetIndex].param = (short) (power | 0x400);
						
						Level.actors[targetIndex].sprites[1].flags &= ~4;
						
						Level.actors[targetIndex].sprites[1].rewind();
						Level.actors[targetIndex].sprites[2].flags &= ~4;
						
						Level.actors[targetIndex].sprites[2].rewind();
						Level.actors[targetIndex].sprites[3].flags &= ~4;
						
						Level.actors[targetIndex].sprites[3].rewind();
						Level.actors[targetIndex].sprite.flags &= ~4;

						actionCooldown = -1;
					}

				}
			}

		}
	}

	/**
	 * Integrates speedX and speedY through isClear, handling landings, fall-distance counting and
	 * the switch to the falling pose; iterations run up to the larger speed magnitude.
	 */
	private static void applyMovement() {
		if (speedX != 0.0F || speedY != 0.0F) {
			float remainingX = speedX;
			int dirX = 0;
			if (remainingX != 0.0F) {
				if (remainingX > 0.0F) {
					dirX = 1;
				} else {
					dirX = -1;
				}
			}
			float remainingY = speedY;
			int dirY;
			if (remainingY != 0.0F) {
				dirY = remainingY > 0.0F ? 1 : -1;
			} else {
				dirY = 0;
			}
			if (!(remainingX > 0.0F)) {
				remainingX = -remainingX;
			}
			if (!(remainingY > 0.0F)) {
				remainingY = -remainingY;
			}
			float steps = remainingX > remainingY ? remainingX : remainingY;
			probeX = posX;
			probeY = posY;
			boolean movingX = dirX != 0;
			boolean movingY = dirY != 0;
			// canStep is passed as probeVertical's last flag only when descending outside a
			// transition and under the fall limit.
			boolean canStep = dirY > 0 && transitionTimer == 0
					&& runDistance < fallLimit;
			boolean towardsRight = dirX > 0;
			boolean towardsDown = dirY > 0;
			boolean falling = false;
			// advance one pixel at a time so collisions are not skipped
			for (int step = 0; (movingX || movingY) && step < steps; step++) {
				if (movingX) {
					probeX += dirX;
					remainingX -= 1.0F;
					// An axis keeps moving while at least half a pixel remains, which rounds the
					// speed: 2.6 gives 3 pixels, 2.4 gives 2.
					movingX = remainingX >= 0.5F;
					if (isClear(false, towardsRight, false, false)) {
						posX = probeX;
					} else {
						probeX = posX;
						movingX = false;
					}
				}
				if (movingY) {
					probeY += dirY;
					remainingY -= 1.0F;
					movingY = remainingY >= 0.5F;
					// A clear vertical step leaves the ground (lifts excepted), counts falling
					// pixels and checks the fall limit for the current situation.
					if (isClear(true, false, towardsDown, canStep)) {
						if (onGround && !ridingLift) {
							onGround = false;
						}
						if (dirY > 0) {
							falling = true;
						} else {
							falling = false;
						}
						if (falling) {
							runDistance += dirY;
						}
						posY = probeY;
						boolean fellTooFar = false;
						if (springing) {
							if (runDistance > launchFallLimit) {
								fellTooFar = true;
							}
						} else if (grabbing) {
							if (runDistance > grabFallLimit) {
								fellTooFar = true;
							}
						} else if (runDistance > fallLimit && landingGrace == 0
								&& transitionTimer == 0) {
							fellTooFar = true;
						}
						if (fellTooFar) {
							changingState = true;
							setMode(5);
						}
					} else {
						// Blocked with no grace, a downward step lands the player, finishing the
						// jump pose on frame 5 or dying from a mode 5 fall; without key 2572 held,
						// landing from the air also stops sideways motion for the rest of this
						// call. With grace, one step is consumed instead.
						if (landingGrace == 0) {
							if (!onGround) {
								speedY = Level.scale;
								if (dirY > 0 && !Config.isKeyDown(2572)) {
									movingX = false;
								}
							}
							if (dirY > 0) {
								falling = false;
								onGround = true;
								bounceMode = 0;
								if (mode == 4) {
									changingState = true;
									current.currentFrame = 5;
									grabbing = false;
									springing = false;
								} else if (mode == 5) {
									die(7);
								}
								runDistance = 0.0F;
							}
						} else {
							landingGrace--;
						}
						probeY = posY;
						movingY = false;
					}
				}
			}
			// Once runDistance passes 6 while the last vertical step fell, the jump pose is shown
			// from frame 0 unless already in mode 5.
			if (falling && runDistance > 6.0F && landingGrace == 0
					&& transitionTimer == 0 && mode != 5) {
				changingState = true;
				setMode(4);
				current.seek(0);
			}
		}
	}
}
