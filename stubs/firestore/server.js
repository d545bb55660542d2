// Stand-in for the Firestore server: an in-memory Firestore emulator (gRPC) for the program and its tests.
// Port from FIRESTORE_PORT, default 8080. Its data lives in memory and ends with the process.
const { FirestoreServer } = require("@firestore-emulator/server");

const port = Number(process.env.FIRESTORE_PORT || 8080);
new FirestoreServer().start(port).then(() => console.log(`Firestore stand-in listening on port ${port}`));
