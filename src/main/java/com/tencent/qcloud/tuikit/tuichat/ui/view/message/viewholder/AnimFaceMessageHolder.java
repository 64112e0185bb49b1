/*
 * Renders an animated face message: it picks one of five face views by face id and either plays
 * the face or shows its settled result. Each bind builds a RenneVia from the message's face id,
 * gif url, result and result array. It then looks up a FaceRecord keyed by sender id, face id and
 * message time. With no record, the matching view gets the face and its stop listener stores a
 * record, so later binds of the same message show the result without replaying. Face ids outside
 * the four known groups fall through to the gif view.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lordefen.common.bean.RenneVia;
import com.lordefen.common.rennevia.DrawLotsFaceView;
import com.lordefen.common.rennevia.FrameFaceView;
import com.lordefen.common.rennevia.GifFaceView;
import com.lordefen.common.rennevia.LongBallFaceView;
import com.lordefen.common.rennevia.PokerFaceView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AnimFaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.rennevia.RenneViaManager;
import app.rennevia.FaceType;
import app.rennevia.PreferenceDef;
import app.database.proxy.DatabaseProxy;
import app.database.FaceRecord;

public class AnimFaceMessageHolder extends MessageContentHolder {

    private GifFaceView fvGifView;
    private FrameFaceView fvFrame;
    private DrawLotsFaceView fvDrawLot;
    private LongBallFaceView fvLongBall;
    private PokerFaceView fvPoker;
    /**
     * Containers holding three result images each. One of them is shown instead of the animated
     * view once a long-ball or poker face has a record.
     */
    private FrameLayout flPoker;
    private FrameLayout flLongBall;
    private ImageView iv_poker_res1;
    private ImageView iv_poker_res2;
    private ImageView iv_poker_res3;
    private ImageView iv_ball_res1;
    private ImageView iv_ball_res2;
    private ImageView iv_ball_res3;

    public AnimFaceMessageHolder(View itemView) {
        super(itemView);
        fvFrame = itemView.findViewById(R.id.fv_frame);
        fvDrawLot = itemView.findViewById(R.id.fv_draw_lot);
        fvPoker = itemView.findViewById(R.id.fv_poker);
        fvLongBall = itemView.findViewById(R.id.fv_long_ball);
        fvGifView = itemView.findViewById(R.id.fv_gif_view);
        flPoker = itemView.findViewById(R.id.fl_poker);
        flLongBall = itemView.findViewById(R.id.fl_long_ball);

        iv_poker_res1 = itemView.findViewById(R.id.iv_poker_res1);
        iv_poker_res2 = itemView.findViewById(R.id.iv_poker_res2);
        iv_poker_res3 = itemView.findViewById(R.id.iv_poker_res3);

        iv_ball_res1 = itemView.findViewById(R.id.iv_ball_res1);
        iv_ball_res2 = itemView.findViewById(R.id.iv_ball_res2);
        iv_ball_res3 = itemView.findViewById(R.id.iv_ball_res3);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_anim_face;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the views unchanged.
        if (!(msg instanceof AnimFaceMessageBean)) return;

        // Clears the inherited content frame's background for this message type.
        msgContentFrame.setBackground(null);

        AnimFaceMessageBean messageBean = (AnimFaceMessageBean) msg;
        int codeId = messageBean.getFaceId();
        String gifUrl = messageBean.getGifUrl();
        int result = messageBean.getResult();
        int[] resArr = messageBean.getResArr();

        RenneVia face = new RenneVia(PreferenceDef.INSTANCE.getLoginUserId(), codeId, gifUrl, 0, result, resArr);
        FaceRecord record = DatabaseProxy.INSTANCE.getFace(msg.getUserId(), codeId, String.valueOf(msg.getMessageTime()));

        // Both result containers are hidden at the start of every bind; only the long-ball and
        // poker branches with a record turn one back on.
        flPoker.setVisibility(View.GONE);
        flLongBall.setVisibility(View.GONE);

        // Each branch shows at most one face view and hides the rest, because the holder is reused
        // across face types.
        if (codeId == FaceType.CAI_QUAN.getCode() || codeId == FaceType.SHAI_ZI.getCode() || codeId == FaceType.RAISE_CARD.getCode()) {
            fvFrame.setVisibility(View.VISIBLE);
            fvDrawLot.setVisibility(View.GONE);
            fvLongBall.setVisibility(View.GONE);
            fvPoker.setVisibility(View.GONE);
            fvGifView.setVisibility(View.GONE);
            // No record yet means the face is handed to the view with setDataSource instead of
            // showing its result.
            if (record == null) {
                fvFrame.setDataSource(face, false);
                // The stop callback writes the record, so the next bind of this message takes the
                // else branch.
                fvFrame.setOnStopListener(() -> {
                    // 只有次数播放完了，在缓存到数据库中
                    DatabaseProxy.INSTANCE.insertFaceAnim(msg.getUserId(), codeId, msg.getMessageTime());
                });
            } else {
                fvFrame.setFaceResult(face);
            }
        } else if (codeId == FaceType.CHOU_QIAN.getCode()) {
            fvFrame.setVisibility(View.GONE);
            fvLongBall.setVisibility(View.GONE);
            fvPoker.setVisibility(View.GONE);
            fvGifView.setVisibility(View.GONE);
            fvDrawLot.setVisibility(View.VISIBLE);

            if (record == null) {
                fvDrawLot.setDataSource(face, true);
                // Unlike the frame branch, this stop callback first sets the draw-lot view to its
                // result and then writes the record.
                fvDrawLot.setOnStopListener(() -> {
                    fvDrawLot.setFaceResult(face);
                    // 只有次数播放完了，在缓存到数据库中
                    DatabaseProxy.INSTANCE.insertFaceAnim(msg.getUserId(), codeId, msg.getMessageTime());
                });
            } else {
                fvDrawLot.setFaceResult(face);
            }
        } else if (codeId == FaceType.LONG_BALL.getCode()) {
            fvFrame.setVisibility(View.GONE);
            fvDrawLot.setVisibility(View.GONE);
            fvPoker.setVisibility(View.GONE);
            fvGifView.setVisibility(View.GONE);
            if (record == null) {
                fvLongBall.setVisibility(View.VISIBLE);
                fvLongBall.setDataSource(face, false);
                fvLongBall.setOnStopListener(() -> {
                    // 只有次数播放完了，在缓存到数据库中
                    DatabaseProxy.INSTANCE.insertFaceAnim(msg.getUserId(), codeId, msg.getMessageTime());
                });
            } else {
                // Once a record exists, the animated view is hidden and three static images are
                // chosen by result index.
                fvLongBall.setVisibility(View.GONE);
                flLongBall.setVisibility(View.VISIBLE);

                // Indexes the long-ball resource array only when the first three results are valid
                // indexes. Otherwise the images keep whatever they showed before.
                if (isResultInRange(face.getResArr(), RenneViaManager.INSTANCE.getLongZhu().length)) {
                    iv_ball_res1.setImageResource(RenneViaManager.INSTANCE.getLongZhu()[face.getResArr()[0]]);
                    iv_ball_res2.setImageResource(RenneViaManager.INSTANCE.getLongZhu()[face.getResArr()[1]]);
                    iv_ball_res3.setImageResource(RenneViaManager.INSTANCE.getLongZhu()[face.getResArr()[2]]);
                }

            }
        } else if (codeId == FaceType.POKER.getCode()) {
            fvFrame.setVisibility(View.GONE);
            fvDrawLot.setVisibility(View.GONE);
            fvLongBall.setVisibility(View.GONE);
            fvGifView.setVisibility(View.GONE);
            if (record == null) {
                fvPoker.setVisibility(View.VISIBLE);
                fvPoker.setDataSource(face, false);
                fvPoker.setOnStopListener(() -> {
                    // 只有次数播放完了，在缓存到数据库中
                    DatabaseProxy.INSTANCE.insertFaceAnim(msg.getUserId(), codeId, msg.getMessageTime());
                });
            } else {
                fvPoker.setVisibility(View.GONE);
                // Same static-result scheme as long ball, indexed into the poker resource array
                // instead.
                flPoker.setVisibility(View.VISIBLE);

                if (isResultInRange(face.getResArr(), RenneViaManager.INSTANCE.getPokers().length)) {
                    iv_poker_res1.setImageResource(RenneViaManager.INSTANCE.getPokers()[face.getResArr()[0]]);
                    iv_poker_res2.setImageResource(RenneViaManager.INSTANCE.getPokers()[face.getResArr()[1]]);
                    iv_poker_res3.setImageResource(RenneViaManager.INSTANCE.getPokers()[face.getResArr()[2]]);
                }

            }
        } else {
            // Fallback for any other face id. The gif view always receives the face here, with no
            // record check and no stop listener.
            fvGifView.setVisibility(View.VISIBLE);
            fvFrame.setVisibility(View.GONE);
            fvDrawLot.setVisibility(View.GONE);
            fvLongBall.setVisibility(View.GONE);
            fvPoker.setVisibility(View.GONE);
            fvGifView.setDataSource(face, false);
        }
    }

    /**
     * True only when resArr has at least three entries and each of the first three lies in [0,
     * limit). For example, limit 10 accepts {2, 5, 9} but rejects {2, 10, 1}, and null or a
     * two-element array returns false. Entries past index 2 are not checked.
     */
    private static boolean isResultInRange(int[] resArr, int limit) {
        if (resArr == null || resArr.length < 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (resArr[i] < 0 || resArr[i] >= limit) {
                return false;
            }
        }
        return true;
    }
}
